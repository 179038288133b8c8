/*
 * Handles a start-command result by acting only on failure: it records a null execution result
 * through ThinClientDebugRunner.setExecutionResult, then terminates the view lifetime.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import com.jetbrains.codeWithMe.model.StartCommandResult
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.jetbrains.concurrency.AsyncPromise

@Suppress("UnstableApiUsage")
internal class ThinClientDebugRunnerExecuteClosure(
  private val viewLifetime: LifetimeDefinition,
  private val isLuxDebugger: Boolean,
  private val executeResult: AsyncPromise<RunContentDescriptor>,
  private val debuggerHost: ThinClientDebuggerHost,
  private val commandId: Int,
) : (StartCommandResult) -> Unit {
  override fun invoke(result: StartCommandResult) {
    // A successful result is ignored here, so neither the promise nor the view lifetime is touched
    // on that path.
    if (!result.success) {
      ThinClientDebugRunner.setExecutionResult(isLuxDebugger, executeResult, debuggerHost, commandId) { setResult(null) }
      viewLifetime.terminate()
    }
  }
}
