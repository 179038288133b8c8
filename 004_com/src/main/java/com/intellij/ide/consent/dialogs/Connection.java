package com.intellij.ide.consent.dialogs;

/** The connection of the consent dialogs to the account service. */
public class Connection {
}
