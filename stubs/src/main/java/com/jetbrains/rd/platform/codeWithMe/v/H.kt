// Stand-in for the host platform's class: holds the session of one client of a connection.
package com.jetbrains.rd.platform.codeWithMe.v

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.v.v.f.ClientSessionHandle
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class H(private val sessionId: String, private val clientId: ClientId) {
  private val session = Property<ClientSessionHandle?>(null)

  fun sessionId(): String = sessionId

  fun clientId(): ClientId = clientId

  /** Holds [handle] as the client's session. */
  fun z(handle: ClientSessionHandle) {
    session.value = handle
  }

  /** The client's session, null until one is held. */
  fun z(): IProperty<ClientSessionHandle?> = session
}
