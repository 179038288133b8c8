package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.execution.ui.ConsoleView
import com.intellij.xdebugger.evaluation.EvaluationMode
import com.intellij.xdebugger.frame.XSuspendContext
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDebugProcessTest {
  private class Console : ConsoleView {
    override fun print(text: String) {}
    override fun clear() {}
  }

  @Test
  fun `a debug session started for the host's session model stops when the host's session ends`() {
    val lifetime = LifetimeDefinition()
    val model = CodeWithMeDebuggerSessionModel()
    val session = XDebugSessionImpl("debug")
    val process = ThinClientDebugRunnerStartDebugSessionSessionClosure(lifetime, model).start(session)
    assertInstanceOf(ThinClientDebugProcess::class.java, process)
    assertSame(model, (process as ThinClientDebugProcess).sessionModel)
    assertFalse(session.isStopped)
    lifetime.terminate()
    assertTrue(session.isStopped)
  }

  @Test
  fun `the duplex console follows the host's choice but not a change made here`() {
    val model = CodeWithMeDebuggerSessionModel()
    val process = ThinClientDebugProcess(XDebugSessionImpl("debug"), LifetimeDefinition(), model)
    val duplex = DuplexConsoleView<ConsoleView, ConsoleView>(Console(), Console())
    model.duplexEnabledPrimary.advise(LifetimeDefinition(), ThinClientDebugProcessTryCreateDuplexConsoleView(process, duplex))
    model.duplexEnabledPrimary.receiveRemote(false)
    assertFalse(duplex.isPrimaryConsoleEnabled)
    model.duplexEnabledPrimary.value = true
    assertFalse(duplex.isPrimaryConsoleEnabled)
  }

  @Test
  fun `syncing the views drops the frames of the active stack and rebuilds the views`() {
    var loads = 0
    val stack = ThinClientExecutionStack("main") { loads++; listOf("frame$loads") }
    val session = XDebugSessionImpl("debug")
    session.suspendContext = XSuspendContext(stack)
    assertEquals(listOf("frame1"), stack.frames())
    assertEquals(listOf("frame1"), stack.frames())
    ThinClientDebugProcessSyncActions(session)(Unit)
    assertEquals(listOf("frame2"), stack.frames())
    assertEquals(1, session.viewRebuilds)
  }

  @Test
  fun `typed text becomes a new expression and no text no expression`() {
    val expression = EvaluationExpressionFactory("a + b") as ThinExpression
    assertEquals("a + b", expression.expression)
    assertEquals(EvaluationMode.EXPRESSION, expression.mode)
    assertTrue(expression.isNew)
    assertNull(EvaluationExpressionFactory(null))
  }
}
