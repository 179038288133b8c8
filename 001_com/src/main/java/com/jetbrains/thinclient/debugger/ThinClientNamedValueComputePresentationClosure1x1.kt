/*
 * Receives the reply to a live-properties request for a named value and, on success, keeps the
 * debugger node's presentation in step with each later properties update for as long as the
 * value's lifetime lasts.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.codeWithMe.model.LiveProperties
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rdclient.debugger.computePresentation

import javax.swing.Icon

internal class ThinClientNamedValueComputePresentationClosure1x1(
  private val namedValue: ThinClientNamedValue,
  private val node: XValueNode,
) : (RdTaskResult<LiveProperties>) -> Unit {
  override fun invoke(propertiesResult: RdTaskResult<LiveProperties>) {
    // Any non-success result is ignored, so the node keeps whatever presentation it already had.
    if (propertiesResult is RdTaskResult.Success) {
      propertiesResult.value.value.advise(namedValue.lifetime) { properties ->
        namedValue.marker = properties.valueMarker
        namedValue.canMark = properties.canMarkValue

        val icon: Icon? = properties.icon?.fromModel()

        node.computePresentation(icon, properties)
      }

      // The full-value evaluator is subscribed only on success, under the same lifetime.
      namedValue.model.fullValueEvaluator.advise(namedValue.lifetime, ThinClientNamedValueComputePresentationClosure1x1x1x1(node, namedValue))
    }
  }
}
