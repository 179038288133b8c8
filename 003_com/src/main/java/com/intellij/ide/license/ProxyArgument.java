package com.intellij.ide.license;

import com.intellij.notification.NotificationAction;

/** A button of an in-product licence notification. */
public interface ProxyArgument {
  NotificationAction toAction(long keyHigh, short keyLow);
}
