package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.platform.codeWithMe.v.v.f.ClientSessionHandle
import java.util.concurrent.ConcurrentHashMap

/** The client sessions of this process. */
object ClientSessions {
  val current: SessionScope = SessionScope()

  class SessionScope {
    private val table = SessionTable()

    fun z(): SessionTable = table
  }

  /** The sessions by client id; a session leaves the table when it ends. */
  class SessionTable {
    private val byClient = ConcurrentHashMap<ClientId, ClientSessionHandle>()

    fun z(clientId: ClientId, handle: ClientSessionHandle) {
      byClient[clientId] = handle
      handle.lifetime.onTermination { byClient.remove(clientId, handle) }
    }
  }
}
