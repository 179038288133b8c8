package com.intellij.ide.auth;

import com.intellij.ide.coroutines.AgreementException;

/**
 * A single-action callback whose perform method may throw AgreementException.
 */
interface Performable
{
  void perform() throws AgreementException;
}
