package com.intellij.ide.client.window;

/** The window that shows a shared session. */
public class SessionWindow {
}
