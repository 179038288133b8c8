package com.intellij.ide.auth;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.license.ProxyArgument;
import com.intellij.notification.NotificationAction;

/** A notification button: its caption and the address it opens in the browser. */
final class StringPair implements ProxyArgument {
  private final String caption;
  private final String url;

  StringPair(String caption, String url) {
    this.caption = caption;
    this.url = url;
  }

  @Override
  public NotificationAction toAction(long keyHigh, short keyLow) {
    return NotificationAction.createSimple(caption, () -> BrowserUtil.browse(url));
  }
}
