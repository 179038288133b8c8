package com.intellij.ide.consent;

/**
 * Signs the user in and keeps the login state the consent dialogs show.
 */
public interface LoginManager {
}
