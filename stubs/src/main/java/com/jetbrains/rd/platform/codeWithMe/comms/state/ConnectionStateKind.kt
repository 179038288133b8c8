// Stand-in for the host platform's class: the state of the client's connection to its host.
package com.jetbrains.rd.platform.codeWithMe.comms.state

sealed class ConnectionStateKind {
  object Connecting : ConnectionStateKind() {
    override fun toString(): String = "Connecting"
  }

  object Connected : ConnectionStateKind() {
    override fun toString(): String = "Connected"
  }

  data class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()
}
