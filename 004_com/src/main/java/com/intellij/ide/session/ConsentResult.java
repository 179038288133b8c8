package com.intellij.ide.session;

/** The answer to a consent request. */
public class ConsentResult {
}
