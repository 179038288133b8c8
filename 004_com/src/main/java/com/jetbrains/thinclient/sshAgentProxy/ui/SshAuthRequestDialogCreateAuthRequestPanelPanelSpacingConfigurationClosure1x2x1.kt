package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.ui.dsl.builder.SpacingConfiguration

/** Tight rows for the requester's process details. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1 : SpacingConfiguration {
  override val verticalGap: Int get() = 0
}
