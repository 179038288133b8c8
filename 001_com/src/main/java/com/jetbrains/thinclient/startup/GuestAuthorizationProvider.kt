package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.CodeWithMeAuthorizationProvider
import com.intellij.codeWithMe.ticket.CodeWithMeSessionTicketDecoderFactory
import java.net.URI

class GuestAuthorizationProvider : CodeWithMeAuthorizationProvider {
  override fun getAuthorizationHeader(serverUrl: String): String? = when (val response = AuthorizationRegistry[serverUrl]) {
    is TicketResponse -> {
      // Exchange the ticket for a token once and cache it for later requests to the same server
      val decoder = CodeWithMeSessionTicketDecoderFactory.create(URI(serverUrl))
      val token = decoder.decode(response.data)
      AuthorizationRegistry[serverUrl] = AuthorizationToken(token.token, token.tokenType)
      "${token.tokenType} ${token.token}"
    }
    is AuthorizationToken -> "${response.tokenType} ${response.token}"
    null -> null
  }
}
