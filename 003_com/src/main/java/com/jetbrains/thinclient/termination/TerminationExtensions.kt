/*
 * Holds the extension point where TerminationCustomizer implementations register. Its name is
 * built once, when the object initializes, by passing a constant through decode.
 */
package com.jetbrains.thinclient.termination

import com.intellij.openapi.extensions.ExtensionPointName

object TerminationExtensions {
  val extensionPoint: ExtensionPointName<TerminationCustomizer> = ExtensionPointName.create(decode(""))

  // Decodes a string constant that is stored in obfuscated form.
  private fun decode(encoded: String): String {
    val chars = encoded.toCharArray()
    for (index in chars.indices) {
      val mask = when (index % 7) {
        0 -> 107
        1 -> 11
        2 -> 105
        3 -> 11
        4 -> 38
        5 -> 45
        else -> 15
      }
      // Each char is XORed with 55 XOR a mask that cycles over seven values by index, and the
      // result is interned.
      chars[index] = (chars[index].code xor (55 xor mask)).toChar()
    }
    return String(chars).intern()
  }
}
