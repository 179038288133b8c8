// Stand-in for the host platform's (obfuscated) interface: what a session runs to hand on its session token.
package com.jetbrains.rd.platform.codeWithMe.v

fun interface D {
  fun z()
}
