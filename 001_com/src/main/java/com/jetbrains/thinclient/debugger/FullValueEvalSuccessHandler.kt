/*
 * Forwards the outcome of a full-value evaluation to the debugger callback, but only while
 * ThinClientDebugProcess.bundles() is non-null; otherwise the callback is left unanswered.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.jetbrains.codeWithMe.model.FullValueStartEvalCallResult
import com.jetbrains.thinclient.CodeWithMeGuestBundle

internal class FullValueEvalSuccessHandler(private val callback: XFullValueEvaluator.XFullValueEvaluationCallback) : (FullValueStartEvalCallResult) -> Unit {
  override fun invoke(evalResult: FullValueStartEvalCallResult) {
    ThinClientDebugProcess.bundles()?.let {
      // Order of precedence: a non-null result wins, then the error message sent back, then a
      // generic bundle message looked up by errorMessageKey.
      evalResult.result?.let { result ->
        callback.evaluated(result)
      } ?: evalResult.errorMessage?.let { errorMessage ->
        callback.errorOccurred(errorMessage)
      } ?: callback.errorOccurred(CodeWithMeGuestBundle.message(errorMessageKey))
    }
  }

  companion object {
    /**
     * Computed once, when the companion object is first loaded.
     */
    private val errorMessageKey: String = decode("", 114, intArrayOf(64, 15, 51, 103, 4, 88, 40))

    // The key is stored XOR-masked; this restores its plain form.
    private fun decode(encoded: String, seed: Int, table: IntArray): String {
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        chars[index] = (chars[index].code xor (seed xor table[index % table.size])).toChar()
      }
      return String(chars).intern()
    }
  }
}
