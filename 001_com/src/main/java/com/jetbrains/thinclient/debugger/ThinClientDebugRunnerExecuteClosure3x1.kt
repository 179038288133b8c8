/*
 * Holds a run content descriptor and, when invoked, fulfils the given promise with it, as the
 * success counterpart of the error-setting closure.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.ui.RunContentDescriptor
import org.jetbrains.concurrency.AsyncPromise

@Suppress("UnstableApiUsage")
internal class ThinClientDebugRunnerExecuteClosure3x1(private val runContentDescriptor: RunContentDescriptor) : (AsyncPromise<RunContentDescriptor>) -> Unit {
  override fun invoke(setExecutionResult: AsyncPromise<RunContentDescriptor>) {
    setExecutionResult.setResult(runContentDescriptor)
  }
}
