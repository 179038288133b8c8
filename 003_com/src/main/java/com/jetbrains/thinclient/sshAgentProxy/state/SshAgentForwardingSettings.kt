package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/**
 * The SSH agent forwarding settings: whether forwarding is on (a change is told on [SshAgentForwardingSettingsListener.TOPIC]),
 * the user's last choice in the approval dialog, and the connection parameters allowed for the rest of the session.
 */
class SshAgentForwardingSettings {
  @Volatile
  var forwardingEnabled: Boolean = false
    set(value) {
      if (field == value) return
      field = value
      application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).forwardingEnabledChanged(value)
    }

  @Volatile
  var lastDialogAuthState: AuthDialogState? = null

  /** The parameters the user allowed for the session; null until then. */
  @Volatile
  var currentSessionParams: ConnectionParams? = null

  /** The parameters to answer requests with without asking: those allowed for the session. */
  val connectionParams: ConnectionParams?
    get() = currentSessionParams

  companion object {
    @JvmStatic
    fun getInstance(): SshAgentForwardingSettings = service()
  }
}
