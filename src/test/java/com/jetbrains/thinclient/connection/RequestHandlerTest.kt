package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.connection.termination.ClientCustomizer
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.startup.GuestAuthorizationProvider
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The in-process request checks the link, keeps its token and hands on to the connect-with-retry job. */
class RequestHandlerTest {
  private val host = System.getProperty("thinclient.test.host", "127.0.0.1")

  private fun handle(link: String) = runBlocking {
    ConnectionStateMachine.session.updateUri(URI(link))
    RequestHandler.handle(ConnectionFlowArguments("tester", URI(link)))
  }

  /** The connect-with-retry job decodes an empty string table: it fails when first loaded, and can't be loaded again. */
  private fun assertStopsAtConnectWithRetry(error: Throwable) {
    val inClass = { t: Throwable -> t.stackTrace.any { it.className.startsWith(ConnectWithRetry::class.java.name) } }
    assertTrue(error is ExceptionInInitializerError && error.cause is StringIndexOutOfBoundsException && inClass(error.cause!!) ||
               error is NoClassDefFoundError && error.message!!.contains(ConnectWithRetry::class.java.name), error.toString())
  }

  @Test
  fun `a good link keeps its token, starts the client customizers and reaches the connect-with-retry job, a link without token terminates`() {
    val app = newTestApp(Class.forName("com.jetbrains.thinclient.startup.ScopeService"))
    var customized = 0
    app.addExtension(ClientCustomizer.DEFAULT.extensionPoint().name, object : ClientCustomizer {
      override suspend fun customize() { customized++ }
    })
    try {
      val closedPort = ServerSocket(0, 1, InetAddress.getByName(host)).use { hostEndpoint ->
        val port = hostEndpoint.localPort
        assertStopsAtConnectWithRetry(assertThrows(Throwable::class.java) { handle("tcp://$host:$port#jt=the-token") })
        assertEquals("Bearer the-token", GuestAuthorizationProvider().getAuthorizationHeader("tcp://$host:$port"))
        assertEquals(1, customized)
        assertEquals(ConnectionErrorCode.UNEXPECTED_ERROR.code,
                     (ConnectionStateMachine.session.model().state().flow().value as ConnectionStateKind.Terminated).exitCode)

        handle("tcp://$host:$port")
        val noToken = ConnectionStateMachine.session.model().state().flow().value as ConnectionStateKind.Terminated
        assertEquals(ConnectionErrorCode.INVALID_LINK.code, noToken.exitCode)
        port
      }
      assertStopsAtConnectWithRetry(assertThrows(Throwable::class.java) { handle("tcp://$host:$closedPort#jt=the-token") })
    }
    finally {
      disposeTestApp(app)
    }
  }
}
