package com.intellij.ide.session;

/** The account client a licence cache works through. */
public class ClientWrapper {
}
