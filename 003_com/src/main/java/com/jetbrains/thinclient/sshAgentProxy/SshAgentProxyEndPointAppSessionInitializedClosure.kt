package com.jetbrains.thinclient.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshAgentProxyModel

/** Tells the host whether the SSH agent is forwarded each time the setting changes. */
internal class SshAgentProxyEndPointAppSessionInitializedClosure(
  private val sshAgentProxyModel: SshAgentProxyModel,
) : SshAgentForwardingSettingsListener {
  override fun forwardingEnabledChanged(enabled: Boolean) {
    sshAgentProxyModel.enabled.set(enabled)
  }
}
