/*
 * Turns optional text into a debugger expression for the XDebugger API.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XExpression
import com.intellij.xdebugger.evaluation.EvaluationMode

internal object EvaluationExpressionFactory : (String?) -> XExpression? {
  override fun invoke(it: String?): XExpression? {
    // Null input gives null; any other text becomes a ThinExpression in EXPRESSION mode, marked as
    // new.
    return it?.let { text -> ThinExpression(text, null, EvaluationMode.EXPRESSION).apply { isNew = true } }
  }
}
