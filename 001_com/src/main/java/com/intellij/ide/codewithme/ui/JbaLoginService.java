package com.intellij.ide.codewithme.ui;

/**
 * Signs the guest in to the vendor account and keeps the signed-in user's data.
 */
public interface JbaLoginService {
}
