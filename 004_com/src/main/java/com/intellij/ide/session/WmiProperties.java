package com.intellij.ide.session;

/** The properties of the Windows computer-system product read for the machine identity. */
public enum WmiProperties {
  UUID,
  IdentifyingNumber
}
