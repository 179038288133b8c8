package com.intellij.ide.session;

/** An entry of a licensing session (one of the user's licences or consents). */
public class SessionEntry {
}
