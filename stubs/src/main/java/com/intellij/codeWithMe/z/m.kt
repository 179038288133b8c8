// Stand-in for the host platform's (obfuscated) class: the client of a session server (lobby) that opens sessions over the network.
// There is no such server client here: its requests refuse with an exception.
package com.intellij.codeWithMe.z

import com.jetbrains.codeWithMe.v.A
import com.jetbrains.codeWithMe.v.r
import com.jetbrains.codeWithMe.v.v
import com.jetbrains.codeWithMe.v.zl
import java.net.ConnectException
import java.net.URI

class m(private val serverUri: URI) {
  /** The server this client talks to. */
  fun z(): URI = serverUri

  /** What the session offers to join. */
  fun z(request: zl): r = refuse()

  /** Opens a session. */
  fun z(request: v): A = refuse()

  private fun refuse(): Nothing = throw ConnectException("no session server client here: can't reach $serverUri")
}
