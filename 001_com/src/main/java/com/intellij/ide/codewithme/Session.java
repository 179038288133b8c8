package com.intellij.ide.codewithme;

/**
 * The guest's session with the host, as far as the account side is concerned.
 */
public interface Session {
}
