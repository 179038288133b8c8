package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Application service that finds the client sessions of this process by client id, and through them the connection,
 * its transport and the transport's proxy settings.
 */
class SessionServiceLocator {
  companion object {
    fun getInstance(): SessionServiceLocator = ApplicationManager.getApplication().getService(SessionServiceLocator::class.java)
  }

  private val sessions = ClientSessions()

  fun clientSessions(): ClientSessions = sessions

  /** The client sessions, by client id. */
  class ClientSessions {
    private val byClient = ConcurrentHashMap<ClientId, ClientSession>()

    fun register(clientId: ClientId, session: ClientSession) {
      byClient[clientId] = session
    }

    fun unregister(clientId: ClientId) {
      byClient.remove(clientId)
    }

    fun findSession(clientId: ClientId): ClientSession? = byClient[clientId]
  }

  class ClientSession(private val connection: Connection) {
    fun connection(): Connection = connection
  }

  class Connection(private val transport: Transport) {
    fun transport(): Transport = transport
  }

  class Transport(private val proxy: Proxy?) {
    /** The proxy the transport goes through, if it is set up for one. */
    fun proxy(): Proxy? = proxy
  }

  class Proxy(private val settings: ProxySettings) {
    fun settings(): ProxySettings = settings
  }

  /** Whether the transport uses its proxy. */
  class ProxySettings {
    @Volatile var isEnabled: Boolean = false
      private set

    fun setEnabled(enabled: Boolean) {
      isEnabled = enabled
    }
  }
}
