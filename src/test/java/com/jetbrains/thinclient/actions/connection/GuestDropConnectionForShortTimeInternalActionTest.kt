package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.platform.split.connection.v.v.v
import com.intellij.util.application
import com.jetbrains.rdclient.client.isConnected
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestDropConnectionForShortTimeInternalActionTest {
  @Test
  fun dropsTheWireKeepsTheConnectionDownForTheDurationThenRestoresIt() = runBlocking {
    val wire = Lifetime.eternal.createNested()
    GuestDropConnectionInternalAction.registerWireTransport(wire)

    GuestDropConnectionForShortTimeInternalAction.disableConnectionForSpecifiedDuration(300.milliseconds)

    withTimeout(5_000) { while (!v.s.dropped) delay(5) }
    withTimeout(5_000) { while (wire.isAlive) delay(5) }
    assertEquals(Duration.ZERO, v.s.reconnectDelay, "reconnects at once once allowed")
    assertTrue(v.s.dropped, "still down before the duration is over")

    withTimeout(5_000) { while (v.s.dropped) delay(5) }
    assertFalse(v.s.dropped)
  }

  @Test
  fun shownOnlyInInternalModeWhileConnected() {
    val app = newTestApp()
    val action = GuestDropConnectionForShortTimeInternalAction()
    fun visible(): Boolean {
      val event = AnActionEvent(null, Presentation(), "test")
      action.update(event)
      return event.presentation.isVisible
    }
    try {
      System.clearProperty("idea.is.internal")
      ClientSessionsUtil.getCurrentSession(application).isConnected.set(true)
      assertFalse(visible(), "not in internal mode")

      System.setProperty("idea.is.internal", "true")
      assertTrue(visible(), "internal mode and connected")

      ClientSessionsUtil.getCurrentSession(application).isConnected.set(false)
      assertFalse(visible(), "internal mode but not connected")
    }
    finally {
      System.clearProperty("idea.is.internal")
      disposeTestApp(app)
    }
  }
}
