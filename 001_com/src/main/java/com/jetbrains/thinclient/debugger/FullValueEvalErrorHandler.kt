/*
 * Reports a failed full-value evaluation to the debugger callback as a CodeWithMeGuestBundle
 * message. The error's text fills the message's single parameter only when
 * ThinClientDebugProcess.bundles() is non-null.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.jetbrains.thinclient.CodeWithMeGuestBundle

internal class FullValueEvalErrorHandler(private val callback: XFullValueEvaluator.XFullValueEvaluationCallback) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    val params = arrayOfNulls<Any>(1)
    // When bundles() is null, the slot stays null; an error without a message contributes an empty
    // string.
    if (ThinClientDebugProcess.bundles() != null) {
      params[0] = error.message ?: ""
    }
    // The cast is needed because arrayOfNulls yields Array<Any?> while the vararg spread expects
    // Array<Any>.
    @Suppress("UNCHECKED_CAST")
    callback.errorOccurred(
      CodeWithMeGuestBundle.message(
        errorMessageKey,
        *(params as Array<Any>),
      ),
    )
  }

  companion object {
    private val errorMessageKey: String = decode("", 114, intArrayOf(9, 11, 99, 65, 66, 28, 94))

    // The key is stored XOR-masked; this restores its plain form.
    private fun decode(encoded: String, seed: Int, table: IntArray): String {
      val chars = encoded.toCharArray()
      for (index in chars.indices) {
        // Each char is XORed with seed XOR a table entry, cycling through the table by index.
        chars[index] = (chars[index].code xor (seed xor table[index % table.size])).toChar()
      }
      return String(chars).intern()
    }
  }
}
