// Stand-in for the host platform's usage collector of session lifecycle events: logs each event.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

object CodeWithMeLifecycleUsagesCollector {
  private val log = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

  object CodeWithMeLifecycleLogger {
    fun onLeaveSessionAtClient(project: Project?) {
      log.info("leave session at client: " + project?.name)
    }

    fun onConnectionEstablished(project: Project?) {
      log.info("connection established: " + project?.name)
    }

    fun onReconnectionSucceeded(connectionKind: String, success: Boolean, sessionId: String, pingDirect: Int, pingUiThread: Int, durationMs: Long) {
      log.info("reconnection ($connectionKind, session $sessionId) succeeded=$success in $durationMs ms, ping $pingDirect/$pingUiThread ms")
    }

    fun onReconnectionSucceeded(connectionKind: String, success: Boolean, sessionId: String, pingDirect: Int, pingUiThread: Int, durationMs: Long, transport: String) {
      log.info("reconnection ($connectionKind over $transport, session $sessionId) succeeded=$success in $durationMs ms, ping $pingDirect/$pingUiThread ms")
    }

    fun onReconnection(ipVersion: String, pingDirect: Int, pingUiThread: Int) {
      log.info("reconnection over $ipVersion, ping $pingDirect/$pingUiThread ms")
    }

    fun onGuestConnected(ipVersion: String, clientKind: String, clientType: String, pingDirect: Int, pingUiThread: Int) {
      log.info("guest connected over $ipVersion ($clientKind, $clientType), ping $pingDirect/$pingUiThread ms")
    }
  }
}
