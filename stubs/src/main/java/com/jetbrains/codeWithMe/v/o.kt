// Stand-in for the host platform's protocol model (obfuscated): a name or address sent as text.
package com.jetbrains.codeWithMe.v

data class o(private val value: String) {
  fun v(): String = value
}
