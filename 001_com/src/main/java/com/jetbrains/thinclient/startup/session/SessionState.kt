package com.jetbrains.thinclient.startup.session

import com.jetbrains.thinclient.startup.ClientConnection
import com.jetbrains.thinclient.termination.TerminationHandler

/** The state a client session ended in; thrown, it tells the connection loop of the new state. */
sealed class SessionState : Exception() {
  override val message: String get() = javaClass.simpleName
}

/** The session was connected when it ended: its connection is to be closed. */
class ConnectedSession(private val connection: ClientConnection) : SessionState() {
  fun connection(): ClientConnection = connection
}

/** The session was ending: what to do once it has ended. */
class TerminatingSession(private val handler: TerminationHandler) : SessionState() {
  fun terminationTask(): TerminationHandler = handler
}

/** The session never connected. */
object NotConnectedSession : SessionState()
