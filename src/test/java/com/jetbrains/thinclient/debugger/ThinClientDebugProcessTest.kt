package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.intellij.xdebugger.frame.XSuspendContext
import com.intellij.xdebugger.frame.XValue
import com.intellij.xdebugger.impl.XDebugSessionImpl
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.codeWithMe.model.CodeWithMeNamedValueModel
import com.jetbrains.rd.ide.model.RdTextRange
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.waitFor
import org.jetbrains.concurrency.AsyncPromise
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class ThinClientDebugProcessTest {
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
  fun `the duplex console follows the host's choice but not a change made here, a session without one gets a plain console`() {
    val model = CodeWithMeDebuggerSessionModel(duplexConsole = true)
    val duplex = ThinClientDebugProcess(XDebugSessionImpl("debug"), LifetimeDefinition(), model).createConsole() as DuplexConsoleView<*, *>
    model.duplexEnabledPrimary.receiveRemote(false)
    assertFalse(duplex.isPrimaryConsoleEnabled)
    model.duplexEnabledPrimary.value = true
    assertFalse(duplex.isPrimaryConsoleEnabled)
    val plain = ThinClientDebugProcess(XDebugSessionImpl("debug"), LifetimeDefinition(), CodeWithMeDebuggerSessionModel()).createConsole()
    assertFalse(plain is DuplexConsoleView<*, *>)
  }

  @Test
  fun `the host's sync drops the frames of the active stack and rebuilds the views`() {
    var loads = 0
    val stack = ThinClientExecutionStack("main") { loads++; listOf("frame$loads") }
    val session = XDebugSessionImpl("debug")
    session.suspendContext = XSuspendContext(stack)
    val model = CodeWithMeDebuggerSessionModel()
    ThinClientDebugProcess(session, LifetimeDefinition(), model)
    assertEquals(listOf("frame1"), stack.frames())
    assertEquals(listOf("frame1"), stack.frames())
    model.syncActions.fire(Unit)
    assertEquals(listOf("frame2"), stack.frames())
    assertEquals(1, session.viewRebuilds)
  }

  @Test
  fun `typed text is evaluated by the host, a failure is told, and the expression at an offset is the host's range`() {
    val model = CodeWithMeDebuggerSessionModel()
    model.evaluate.setSuspend { text -> if (text == "a + b") CodeWithMeNamedValueModel("a + b") else throw IllegalArgumentException("cannot evaluate $text") }
    model.expressionRangeAtOffset.setSuspend { offset -> if (offset < 10) RdTextRange(2, 7) else throw IllegalStateException("no expression") }
    val evaluator = ThinClientDebugProcess(XDebugSessionImpl("debug"), LifetimeDefinition(), model).evaluator
    val results = CopyOnWriteArrayList<Any>()
    val callback = object : XDebuggerEvaluator.XEvaluationCallback {
      override fun evaluated(result: XValue) { results += result }
      override fun errorOccurred(errorMessage: String) { results += errorMessage }
    }
    evaluator.evaluate("a + b", callback, null)
    assertTrue(waitFor { results.size == 1 })
    assertEquals("a + b", (results[0] as ThinClientNamedValue).name)
    evaluator.evaluate("x", callback, null)
    assertTrue(waitFor { results.size == 2 })
    assertEquals("cannot evaluate x", results[1])

    val range = (evaluator.getExpressionInfoAtOffsetAsync(5) as AsyncPromise).blockingGet(5, TimeUnit.SECONDS)!!.textRange
    assertEquals(2 to 7, range.startOffset to range.endOffset)
    assertNull((evaluator.getExpressionInfoAtOffsetAsync(12) as AsyncPromise).blockingGet(5, TimeUnit.SECONDS))
  }
}
