package com.intellij.ide.license.ui;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

/** The inline banner a licence panel shows for a status item, with the item's HTML text. */
final class StatusBanner extends InlineBanner {
  private final AbstractBannerPanel<?> owner;

  StatusBanner(AbstractBannerPanel<?> owner, String html, EditorNotificationPanel.Status status) {
    super(html, status);
    this.owner = owner;
  }
}
