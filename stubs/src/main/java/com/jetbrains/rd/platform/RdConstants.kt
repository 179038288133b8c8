// Stand-in for the host platform's class: constants of the remote-development platform.
package com.jetbrains.rd.platform

object RdConstants {
  /** Characters a user or session name may not hold: anything but letters, digits, spaces and `.`, `_`, `@`, `-`. */
  @JvmStatic
  val notAllowedNameCharactersRegex: Regex = Regex("[^\\p{L}\\p{N} ._@-]")
}
