package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XExpression
import com.intellij.xdebugger.evaluation.EvaluationMode

/** An expression typed in the guest, to be evaluated by the host's debugger; [isNew] until it was evaluated once. */
class ThinExpression(
  private val expression: String,
  private val customInfo: String?,
  private val mode: EvaluationMode,
) : XExpression {
  var isNew: Boolean = false

  override fun getExpression(): String = expression

  override fun getCustomInfo(): String? = customInfo

  override fun getMode(): EvaluationMode = mode
}
