// Stand-in for the host platform's object: the state of a session before its protocol is up.
package com.jetbrains.rd.platform.codeWithMe.client

object InitialState : SessionState() {
  override fun toString(): String = "InitialState"
}
