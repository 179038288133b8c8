package com.intellij.ide.auth;

/** The providers of licence usage data. */
public final class Providers {
  private Providers() {
  }

  /** Gives the usage data of one licence check. */
  public interface Provider {
  }
}
