/*
 * Adapts an XInlineDebuggerDataCallback to a function that converts each source-position model
 * with fromModel() and passes it to computed().
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel

internal class InlineDebuggerDataCallbackLambda(private val callback: XInlineDebuggerDataCallback) : (CodeWithMeSourcePositionModel) -> Unit {
  override fun invoke(positionModel: CodeWithMeSourcePositionModel) {
    callback.computed(positionModel.fromModel())
  }
}
