package com.intellij.ide.client.consent;

/** Whether the user consented to a licensing data use. */
public enum ConsentState {
  UNKNOWN,
  ACCEPTED,
  DECLINED
}
