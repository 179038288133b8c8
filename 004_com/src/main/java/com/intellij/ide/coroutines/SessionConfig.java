package com.intellij.ide.coroutines;

/** The configuration of a licensing session (what it shows as its description). */
public class SessionConfig {
}
