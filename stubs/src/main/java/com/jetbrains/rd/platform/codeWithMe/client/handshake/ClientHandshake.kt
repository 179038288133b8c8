// Stand-in for the host platform's class: exchanges the client's id and parameters with the host over a protocol.
package com.jetbrains.rd.platform.codeWithMe.client.handshake

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.client.protocol.setup.ClientProtocol

object ClientHandshake {
  /** Sends the handshake and returns the host's answer, or null when the protocol closed before it answered. */
  suspend fun perform(clientId: ClientId, parameters: Map<String, String>, protocol: ClientProtocol): HandshakeResult? =
    protocol.handshake(clientId, parameters)
}
