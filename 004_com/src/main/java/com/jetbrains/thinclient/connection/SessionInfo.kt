package com.jetbrains.thinclient.connection

/** The session the client joined: its id, the kind of connection, and whether it goes through a relay. */
class SessionInfo(private val sessionId: String, private val connectionKind: String, val relayed: Boolean) {
  fun V(): String = sessionId

  fun S(): String = connectionKind
}
