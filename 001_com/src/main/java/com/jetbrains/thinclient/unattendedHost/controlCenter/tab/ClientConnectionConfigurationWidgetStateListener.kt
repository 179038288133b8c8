/*
 * Relays the control-center widget's on/off toggle to the thin client: the same flag both switches
 * guest setting overrides and enables or disables the proxy on the connection of the current
 * project's client session.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.tab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.controlCenter.ConnectionConfigurationWidgetInternalListener
import com.jetbrains.thinclient.startup.SessionServiceLocator
import com.jetbrains.thinclient.connect.settings.GuestSettings

internal class ClientConnectionConfigurationWidgetStateListener(private val project: Project) : ConnectionConfigurationWidgetInternalListener {
  override fun onSelectedChanged(state: Boolean) {
    allowOverrideConnectionConfiguration(state)
    enableConnectionProxy(state)
  }

  private fun allowOverrideConnectionConfiguration(state: Boolean) {
    GuestSettings.applyOverrides(state)
  }

  private fun enableConnectionProxy(state: Boolean) {

    val sessions = SessionServiceLocator.getInstance().clientSessions()

    // If no session matches the current client id, or any step down to the proxy settings yields
    // null, the toggle leaves the proxy untouched.
    val session = sessions.findSession(ClientSessionsUtil.getCurrentSession(project).clientId)

    session
      ?.connection()
      ?.transport()
      ?.proxy()
      ?.settings()
      ?.setEnabled(state)
  }
}
