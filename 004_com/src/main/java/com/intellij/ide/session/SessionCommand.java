package com.intellij.ide.session;

/** A command a session runs on its entries. */
public class SessionCommand {
}
