/*
 * Adapts the result of a remote call that returns a text range, turning it into an ExpressionInfo
 * that completes the promise it was given, or completing that promise with null.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.openapi.util.TextRange
import com.intellij.xdebugger.evaluation.ExpressionInfo
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdTextRange
import com.jetbrains.rdclient.util.idea.toIdeaRange
import org.jetbrains.concurrency.AsyncPromise

internal class ThinClientDebuggerEvaluatorGetExpressionInfoAtOffsetAsyncClosure(private val result: AsyncPromise<ExpressionInfo>) : (RdTaskResult<RdTextRange>) -> Unit {
    override fun invoke(callResult: RdTaskResult<RdTextRange>) {
      // Any result that is not a Success is treated the same as a missing range.
      val value: RdTextRange? = if (callResult is RdTaskResult.Success<RdTextRange>) callResult.value else null
      val range: TextRange? = value?.toIdeaRange()
      if (range != null) {
        result.setResult(ExpressionInfo(range))
        // Returning here stops the null completion below from running.
        return
      }
      // Failed call or no range available: resolve with no expression info
      result.setResult(null)
    }
}
