package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.ticket.CodeWithMeSessionTicketDecoderFactory
import com.intellij.codeWithMe.ticket.CodeWithMeSessionToken
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.util.concurrent.atomic.AtomicInteger

class GuestAuthorizationProviderTest {
  private val provider = GuestAuthorizationProvider()

  @Test
  fun `a server without authorization gets no header`() {
    assertNull(provider.getAuthorizationHeader("https://127.0.0.1:1/unknown"))
  }

  @Test
  fun `the session token given on the command line is sent as a bearer token`() {
    AuthorizationRegistry.store("https://127.0.0.1:2", ConnectionTokenSession("abc"))
    assertEquals("Bearer abc", provider.getAuthorizationHeader("https://127.0.0.1:2"))
  }

  @Test
  fun `a ticket is exchanged for a token once and the token is reused`() {
    val decodes = AtomicInteger()
    CodeWithMeSessionTicketDecoderFactory.register("localhost") { ticket ->
      decodes.incrementAndGet()
      CodeWithMeSessionToken("tok-$ticket", "Token")
    }
    val url = "https://localhost:3"
    AuthorizationRegistry[url] = TicketResponse("t1")
    assertEquals("Token tok-t1", provider.getAuthorizationHeader(url))
    assertEquals("Token tok-t1", provider.getAuthorizationHeader(url))
    assertEquals(1, decodes.get())
  }

  @Test
  fun `a ticket for a server without a decoder fails and stays a ticket`() {
    val url = "https://127.0.0.1:4"
    AuthorizationRegistry[url] = TicketResponse("t2")
    assertThrows(IllegalStateException::class.java) { provider.getAuthorizationHeader(url) }
    assert(AuthorizationRegistry[url] is TicketResponse)
  }
}
