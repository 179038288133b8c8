// Stand-in for the host platform's (obfuscated) class: the session's "minutes left" warning state, as one shared instance.
package com.jetbrains.rd.platform.codeWithMe.z

import com.jetbrains.rd.util.reactive.Property

class T private constructor() {
  companion object {
    @JvmField
    val f: T = T()
  }

  private val minutesLeftVisible = Property(false)

  fun z(): T = this

  /** Whether the "minutes left" warning is to be shown. */
  fun v(): Property<Boolean> = minutesLeftVisible
}
