package com.intellij.ide.license.ui;

import com.intellij.ide.remote.session.ParticipantModel;
import com.intellij.ui.components.JBPanel;

/** The settings part of the sharing panel, bound to the participant model. */
final class SettingsPanel extends JBPanel {
  private final SharingPanel owner;
  private final ParticipantModel model;

  SettingsPanel(SharingPanel owner, long key, ParticipantModel model) {
    this.owner = owner;
    this.model = model;
  }
}
