package com.intellij.platform.split.connection.v

/** The host of a connection: its session id, and whether the session needs a licence on the client. */
class W(private val sessionId: String, private val licensed: Boolean) {
  fun S(): Boolean = licensed

  fun V(): String = sessionId
}
