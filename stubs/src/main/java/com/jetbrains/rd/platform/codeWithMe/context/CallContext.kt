// Stand-in for the host platform's class: the context of the call being served; here the client it serves.
package com.jetbrains.rd.platform.codeWithMe.context

import com.intellij.codeWithMe.ClientId

class CallContext {
  /** The context of the calling thread. */
  fun getContext(): Context = Context(ClientId.currentOrNull)

  class Context(private val clientId: ClientId?) {
    /** The client the call is served for, null outside a client's context. */
    fun getClientId(): ClientId? = clientId
  }

  companion object {
    @JvmStatic
    val instance: CallContext = CallContext()
  }
}
