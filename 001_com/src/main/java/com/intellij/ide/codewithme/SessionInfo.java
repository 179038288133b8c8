package com.intellij.ide.codewithme;

/**
 * What the account side knows about the guest's session.
 */
public interface SessionInfo {
}
