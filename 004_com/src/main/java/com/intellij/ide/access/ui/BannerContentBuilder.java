package com.intellij.ide.access.ui;

import com.intellij.ide.client.session.DialogPresenter;

/** Builds the content of a banner; its links are opened by the dialog presenter. */
class BannerContentBuilder {
  private final DialogPresenter presenter;

  BannerContentBuilder(long key, DialogPresenter presenter) {
    this.presenter = presenter;
  }

  DialogPresenter getPresenter() {
    return presenter;
  }
}
