package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.thinclient.actions.connection.GuestDropWireInternalAction
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestDropConnectionInternalActionTest {
  private fun event() = AnActionEvent(null, Presentation(), "test")

  @Test
  fun `dropping the connection ends every open wire transport`() {
    val first = LifetimeDefinition()
    val second = LifetimeDefinition()
    GuestDropConnectionInternalAction.registerWireTransport(first)
    GuestDropConnectionInternalAction.registerWireTransport(second)
    GuestDropConnectionInternalAction().actionPerformed(event())
    assertFalse(first.isAlive)
    assertFalse(second.isAlive)
  }

  @Test
  fun `a wire that ended on its own is forgotten and a later drop ends only the new one`() {
    val old = LifetimeDefinition()
    GuestDropConnectionInternalAction.registerWireTransport(old)
    old.terminate()
    val current = LifetimeDefinition()
    val unrelated = LifetimeDefinition()
    GuestDropConnectionInternalAction.registerWireTransport(current)
    GuestDropWireInternalAction().actionPerformed(event())
    assertFalse(current.isAlive)
    assertTrue(unrelated.isAlive)
  }
}
