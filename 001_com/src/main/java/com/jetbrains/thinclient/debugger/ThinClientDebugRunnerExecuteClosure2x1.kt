/*
 * Turns a failure into an error on the execution-result promise.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import com.jetbrains.rd.util.reactive.RdFault
import org.jetbrains.concurrency.AsyncPromise

@Suppress("UnstableApiUsage")
internal class ThinClientDebugRunnerExecuteClosure2x1(private val throwable: Throwable) : (AsyncPromise<RunContentDescriptor>) -> Unit {
  override fun invoke(setExecutionResult: AsyncPromise<RunContentDescriptor>) {
    // Uses the RdFault reason first, then the throwable's message, then an empty string, so
    // setError never receives null.
    var reasonMessage = (throwable as? RdFault)?.reasonMessage
    if (reasonMessage == null) reasonMessage = throwable.message
    if (reasonMessage == null) reasonMessage = ""
    setExecutionResult.setError(reasonMessage)
  }
}
