package com.intellij.ide.codewithme.consent;

/**
 * The login state of the account, as the consent side reports it.
 */
public interface LoginState {
}
