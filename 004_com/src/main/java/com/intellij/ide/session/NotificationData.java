package com.intellij.ide.session;

/** An in-product notification read from the licence server's answer. */
public abstract class NotificationData {
}
