// Stand-in for the host platform's factory: the ticket decoder registered for a server's host.
package com.intellij.codeWithMe.ticket

import java.net.URI
import java.util.concurrent.ConcurrentHashMap

object CodeWithMeSessionTicketDecoderFactory {
  private val decoders = ConcurrentHashMap<String, CodeWithMeSessionTicketDecoder>()

  @JvmStatic
  fun register(host: String, decoder: CodeWithMeSessionTicketDecoder) {
    decoders[host] = decoder
  }

  @JvmStatic
  fun create(serverUri: URI): CodeWithMeSessionTicketDecoder =
    decoders[serverUri.host] ?: throw IllegalStateException("no session ticket decoder for " + serverUri.host)
}
