// Stand-in for the host platform's class: the state of a session that was answered, accepted or not.
package com.jetbrains.rd.platform.codeWithMe.v.z.v

class b(private val accepted: Boolean) : f() {
  fun z(): Boolean = accepted

  override fun toString(): String = "b(accepted=$accepted)"
}
