// Stand-in for the host platform's class: a state of a client session.
package com.jetbrains.rd.platform.codeWithMe.v.z.v

open class f {
  companion object {
    /** The state of a session that is accepted ([accepted] true) or not. */
    @JvmStatic
    fun z(accepted: Boolean): f = b(accepted)
  }
}
