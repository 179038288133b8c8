package com.jetbrains.thinclient.debugger

import com.intellij.util.ThreeState
import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.intellij.xdebugger.frame.XNamedValue
import com.intellij.xdebugger.frame.XNavigatable
import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.XValuePlace
import com.jetbrains.codeWithMe.model.CodeWithMeNamedValueModel
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.SynchronousScheduler

/** A named value of the host's debugger shown in the guest, for as long as [lifetime] lives; [marker] and [canMark] follow the host's properties. */
class ThinClientNamedValue(val lifetime: Lifetime, val model: CodeWithMeNamedValueModel) : XNamedValue(model.name) {
  /** The marker text the host set on the value, if any. */
  var marker: String? = null

  /** Whether the host lets the value be marked. */
  var canMark: Boolean = false

  override fun computePresentation(node: XValueNode, place: XValuePlace) {
    model.computeProperties.startAndAdviseOn(lifetime, SynchronousScheduler, Unit, ThinClientNamedValueComputePresentationClosure1x1(this, node))
  }

  override fun computeSourcePosition(navigatable: XNavigatable) {
    model.computeSourcePosition.startAndAdviseOn(lifetime, SynchronousScheduler, Unit, ThinClientNamedValueComputeSourcePositionClosure1x1(navigatable))
  }

  override fun computeTypeSourcePosition(navigatable: XNavigatable) {
    model.computeTypeSourcePosition.startAndAdviseOn(lifetime, SynchronousScheduler, Unit, ThinClientNamedValueComputeTypeSourcePositionClosure1x1(navigatable))
  }

  override fun computeInlineDebuggerData(callback: XInlineDebuggerDataCallback): ThreeState {
    model.computeInlineDebuggerData.startAndAdviseOn(lifetime, SynchronousScheduler, Unit) { result ->
      if (result is RdTaskResult.Success) result.value.forEach(InlineDebuggerDataCallbackLambda(callback))
    }
    return ThreeState.YES
  }
}
