package com.intellij.ide.session;

/** The entries a session collects for one target. */
public class SessionCollection {
}
