package com.intellij.ide.session;

/** Loads the user's consents from the account. */
public class ConsentLoader {
}
