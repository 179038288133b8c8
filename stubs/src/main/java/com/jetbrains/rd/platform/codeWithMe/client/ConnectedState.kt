// Stand-in for the host platform's object: the state of a session whose protocol is up.
package com.jetbrains.rd.platform.codeWithMe.client

object ConnectedState : SessionState() {
  override fun toString(): String = "ConnectedState"
}
