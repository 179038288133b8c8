package com.jetbrains.thinclient.termination

import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.auth.AuthenticationProvider
import com.jetbrains.rd.platform.codeWithMe.session.GuestSessionInfo
import com.jetbrains.thinclient.actions.DisconnectAction
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.startup.ConnectionEventService
import com.jetbrains.thinclient.startup.HostStateHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class TerminationCustomizersTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp(ConnectionEventService::class.java, HostStateHolder::class.java, AuthenticationProvider::class.java)
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
  private fun waitForAction(customizer: TerminationActionCustomizer): Deferred<TerminationHandler?> =
    GlobalScope.async(Dispatchers.Default) { customizer.getTerminationActionSuspending() }

  /** Fires until the customizer, which subscribes asynchronously, has taken a value. */
  private fun <T> fireUntilDone(action: Deferred<T>, fire: () -> Unit): T = runBlocking {
    withTimeout(5000) {
      while (!action.isCompleted) {
        fire()
        kotlinx.coroutines.delay(10)
      }
      action.await()
    }
  }

  @Test
  fun `the guest leaving the session ends it with the plain disconnect handler`() {
    val action = waitForAction(GuestTerminationCustomizer())
    val handler = fireUntilDone(action) { DisconnectAction.forceDisconnect() }
    assertInstanceOf(SignalTerminationHandler::class.java, handler)
  }

  @Test
  fun `the host ending the connection gives a handler with the host's message`() {
    val action = waitForAction(HostTerminationCustomizer())
    val info = GuestSessionInfo(GuestTerminationReason.KICKED_BY_HOST, "bye")
    val handler = fireUntilDone(action) { AuthenticationProvider.getInstance().fireAuthorizedConnectionEnded(info) }
    assertInstanceOf(TerminationNotifier::class.java, handler)
    assertEquals("bye", handler!!.message)
  }

  @Test
  fun `values that are not session ends are skipped`() {
    val action = waitForAction(HostTerminationCustomizer())
    val info = GuestSessionInfo(GuestTerminationReason.SHUTDOWN, "down")
    var sent = 0
    val handler = fireUntilDone(action) {
      AuthenticationProvider.getInstance().fireAuthorizedConnectionEnded(if (sent++ < 3) "noise" else info)
    }
    assertEquals("down", handler!!.message)
  }

  @Test
  fun `the host state holder's handler is used as is`() {
    val action = waitForAction(HostStateTerminationCustomizer())
    val expected = DefaultTerminationHandler()
    val handler = fireUntilDone(action) { HostStateHolder.getInstance().signal.fire(expected) }
    assertSame(expected, handler)
  }
}
