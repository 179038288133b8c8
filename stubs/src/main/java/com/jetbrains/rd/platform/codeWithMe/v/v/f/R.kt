// Stand-in for the host platform's class: sets up a client session over a protocol.
package com.jetbrains.rd.platform.codeWithMe.v.v.f

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime

class R(private val lifetime: Lifetime) {
  private var protocol: IProtocol? = null

  /** The protocol the session runs over. */
  fun z(protocol: IProtocol) {
    this.protocol = protocol
  }

  /** Creates the session over the protocol set before; it ends with [lifetime] or with this setup's lifetime. */
  fun z(lifetime: Lifetime): ClientSessionHandle {
    val protocol = checkNotNull(protocol) { "no protocol set for the session" }
    return ClientSessionHandle(protocol.name, Lifetime.intersect(this.lifetime, lifetime))
  }
}
