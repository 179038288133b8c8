package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import org.jetbrains.concurrency.AsyncPromise

/** Runs debug commands on the host for the guest. */
class ThinClientDebugRunner {
  companion object {
    /**
     * Settles [executeResult] of start command [commandId] by [action], once. A lux debugger shows the host's own debugger UI, so only
     * the other commands are reported to [debuggerHost] as finished.
     */
    @Suppress("UnstableApiUsage")
    fun setExecutionResult(isLuxDebugger: Boolean, executeResult: AsyncPromise<RunContentDescriptor>, debuggerHost: ThinClientDebuggerHost,
                           commandId: Int, action: AsyncPromise<RunContentDescriptor>.() -> Unit) {
      if (executeResult.isDone) return
      executeResult.action()
      if (!isLuxDebugger) debuggerHost.commandFinished.fire(commandId)
    }
  }
}
