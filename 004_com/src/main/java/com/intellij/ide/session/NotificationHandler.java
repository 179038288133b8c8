package com.intellij.ide.session;

/** How an in-product notification is shown (its kind). */
public class NotificationHandler {
}
