/*
 * Signals the connection as established, then opens the project for that session.
 */
package com.jetbrains.thinclient.startup

internal class ConnectionEstablishCoroutine(
  private val connection: ConnectionContext,
  private val session: ClientConnection
) {
  suspend fun invokeSuspend() {
    connection.onConnectionEstablished()
    ProjectOpener.Companion.open(session)
  }
}
