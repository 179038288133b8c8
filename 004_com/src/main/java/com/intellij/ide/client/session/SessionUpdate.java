package com.intellij.ide.client.session;

/** An update of a licensing session's items. */
public class SessionUpdate {
}
