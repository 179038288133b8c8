// Stand-in for the host platform's class: the id of a client of a session.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  override fun toString(): String = value
}
