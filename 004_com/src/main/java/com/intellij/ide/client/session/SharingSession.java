package com.intellij.ide.client.session;

/** A session the user shares or joined, as the licensing client knows it. */
public class SharingSession {
}
