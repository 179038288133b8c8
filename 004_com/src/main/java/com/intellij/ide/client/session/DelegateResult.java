package com.intellij.ide.client.session;

/** The dialog of a session notification whose keys and buttons act on it. */
public class DelegateResult {
}
