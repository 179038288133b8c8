package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XExpression
import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.evaluation.ExpressionInfo
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.threading.SynchronousScheduler
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise

/** Evaluates expressions of a guest's debug session in the host's session [process] shows. */
class ThinClientDebuggerEvaluator(private val process: ThinClientDebugProcess) : XDebuggerEvaluator() {
  override fun evaluate(expression: XExpression, callback: XEvaluationCallback, expressionPosition: XSourcePosition?) {
    process.sessionModel.evaluate.startAndAdviseOn(process.lifetime, SynchronousScheduler, expression.expression) { result ->
      when (result) {
        is RdTaskResult.Success -> callback.evaluated(ThinClientNamedValue(process.lifetime, result.value))
        is RdTaskResult.Fault -> callback.errorOccurred(result.error.message ?: "")
        is RdTaskResult.Cancelled -> Unit
      }
    }
  }

  override fun evaluate(expression: String, callback: XEvaluationCallback, expressionPosition: XSourcePosition?) {
    EvaluationExpressionFactory(expression)?.let { evaluate(it, callback, expressionPosition) }
  }

  override fun getExpressionInfoAtOffsetAsync(offset: Int): Promise<ExpressionInfo> {
    val result = AsyncPromise<ExpressionInfo>()
    process.sessionModel.expressionRangeAtOffset.startAndAdviseOn(process.lifetime, SynchronousScheduler, offset,
                                                                  ThinClientDebuggerEvaluatorGetExpressionInfoAtOffsetAsyncClosure(result))
    return result
  }
}
