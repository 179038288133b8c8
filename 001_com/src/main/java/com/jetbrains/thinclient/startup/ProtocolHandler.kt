/*
 * Dispatches on a d value: p.d calls target.z with the stored argument, and any other value calls
 * target.v with it.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.v.f.z.C
import com.jetbrains.rd.platform.codeWithMe.v.f.z.q
import com.jetbrains.rd.platform.codeWithMe.v.p
import com.jetbrains.rd.platform.codeWithMe.v.d

private class ProtocolHandler(private val target: C, private val argument: q) : (d) -> Unit {
  override fun invoke(badConnectionReason: d) {
    if (badConnectionReason == p.d) {
      target.z(argument)
    } else {
      target.v(argument)
    }
  }
}
