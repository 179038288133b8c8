package com.intellij.ide.session;

/** Where consents are asked for: the account session. */
public class ConsentContext {
}
