package com.intellij.ide.consent;

/**
 * The pages of the consent panel, one a login state; a page is shown under its name.
 */
enum RemoteSessionState {
  INTRO, INPUT, DONE
}
