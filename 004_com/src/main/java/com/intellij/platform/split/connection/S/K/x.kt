package com.intellij.platform.split.connection.S.K

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.S.S.U.k
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The lobby: asks the host, over a fresh handshake, to take a client back. */
object x {
  /** [U] when the host accepts, [D] when it refuses, null when it closed the transport. */
  suspend fun v(clientId: ClientId, clientInfo: String, handshake: k.Handshake): Any? = withContext(Dispatchers.IO) {
    val channel = handshake.v()
    channel.send("LOBBY ${clientId.value} $clientInfo")
    when (channel.receive()) {
      null -> null
      "ACCEPT" -> U
      else -> D
    }
  }
}
