package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.codeWithMe.model.StartCommandResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.jetbrains.concurrency.AsyncPromise
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.TimeUnit

@Suppress("UnstableApiUsage")
class ThinClientDebugRunnerExecuteTest {
  private fun start(isLux: Boolean, result: StartCommandResult): Triple<LifetimeDefinition, AsyncPromise<RunContentDescriptor>, List<Int>> {
    val host = ThinClientDebuggerHost(ProjectImpl(ApplicationImpl(true), "p", null))
    val finished = mutableListOf<Int>()
    host.commandFinished.advise(Lifetime.Eternal) { finished += it }
    val view = LifetimeDefinition()
    val promise = AsyncPromise<RunContentDescriptor>()
    ThinClientDebugRunnerExecuteClosure(view, isLux, promise, host, 42)(result)
    return Triple(view, promise, finished)
  }

  @Test
  fun `a refused start ends the view with no descriptor and reports the command, a started one waits`() {
    val (view, promise, finished) = start(false, StartCommandResult(false))
    assertFalse(view.isAlive)
    assertTrue(promise.isDone)
    assertNull(promise.blockingGet(1, TimeUnit.SECONDS))
    assertEquals(listOf(42), finished)

    val (luxView, luxPromise, luxFinished) = start(true, StartCommandResult(false))
    assertFalse(luxView.isAlive)
    assertTrue(luxPromise.isDone)
    assertTrue(luxFinished.isEmpty())

    val (startedView, startedPromise, startedFinished) = start(false, StartCommandResult(true))
    assertTrue(startedView.isAlive)
    assertFalse(startedPromise.isDone)
    assertTrue(startedFinished.isEmpty())
  }
}
