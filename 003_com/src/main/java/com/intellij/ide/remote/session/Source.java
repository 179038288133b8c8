package com.intellij.ide.remote.session;

/** The model of the licence options panel: its values and the licence options it offers. */
public interface Source extends ComponentSource {
  /** Carries out the option the user chose (such as buying a licence). */
  void performAction();
}
