package com.intellij.ide.codewithme.ui;

/**
 * The dialog offering a trial; its start button runs a {@link StartTrialAction}, which hands this
 * dialog's bridge ({@link RemoteUiBridge#runAsync}) the button's start and stop of loading.
 */
class TrialDialog {
  final RemoteUiBridge callback;

  TrialDialog(RemoteUiBridge callback) {
    this.callback = callback;
  }
}
