// Stand-in for the host platform's class: the id of a client of a session.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  override fun toString(): String = value

  companion object {
    private val current = ThreadLocal<ClientId?>()

    /** The client id the current thread works for, null outside a client's context. */
    @JvmStatic
    val currentOrNull: ClientId?
      get() = current.get()
  }
}
