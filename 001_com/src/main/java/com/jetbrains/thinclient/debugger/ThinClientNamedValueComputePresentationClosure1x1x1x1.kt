package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.codeWithMe.model.CodeWithMeFullValueEvaluatorModel
import kotlinx.coroutines.launch

/** Gives the node an evaluator of the full value whenever the host offers one; the host's call computes the text. */
internal class ThinClientNamedValueComputePresentationClosure1x1x1x1(
  private val node: XValueNode,
  private val namedValue: ThinClientNamedValue,
) : (CodeWithMeFullValueEvaluatorModel?) -> Unit {
  override fun invoke(evaluatorModel: CodeWithMeFullValueEvaluatorModel?) {
    if (evaluatorModel == null) return
    node.setFullValueEvaluator(object : XFullValueEvaluator() {
      override fun startEvaluation(callback: XFullValueEvaluationCallback) {
        namedValue.lifetime.coroutineScope.launch {
          runCatching { evaluatorModel.startEvaluation.startSuspending(namedValue.lifetime, Unit) }
            .fold(FullValueEvalSuccessHandler(callback), FullValueEvalErrorHandler(callback))
        }
      }
    })
  }
}
