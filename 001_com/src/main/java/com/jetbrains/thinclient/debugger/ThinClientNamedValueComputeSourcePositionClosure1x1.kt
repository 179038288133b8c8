/*
 * Converts the reply to a source-position request into an XSourcePosition and hands it to the
 * navigatable.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.frame.XNavigatable
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel
import com.jetbrains.rd.framework.RdTaskResult

internal class ThinClientNamedValueComputeSourcePositionClosure1x1(
  private val navigatable: XNavigatable,
) : (RdTaskResult<CodeWithMeSourcePositionModel?>) -> Unit {
  override fun invoke(result: RdTaskResult<CodeWithMeSourcePositionModel?>) {
    var position: XSourcePosition? = null
    if (result is RdTaskResult.Success) {
      position = result.value?.fromModel()
    }

    // Reached for every result: a failure or a null model passes null instead of skipping the
    // call.
    navigatable.setSourcePosition(position)
  }
}
