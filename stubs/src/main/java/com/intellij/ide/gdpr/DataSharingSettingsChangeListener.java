// Stand-in for the host platform's listener interface: told when the data-sharing consent is written.
package com.intellij.ide.gdpr;

public interface DataSharingSettingsChangeListener {
  void consentWritten();
}
