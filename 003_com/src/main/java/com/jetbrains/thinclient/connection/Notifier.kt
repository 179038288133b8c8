package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter

/** Kinds of events of a connection. */
enum class ConnectionEventType { TIMEOUT, CONNECTED, DISCONNECTED }

/** One event of [connection], with a value (for [ConnectionEventType.TIMEOUT], the timeout in milliseconds). */
data class ConnectionEventRecord(val type: ConnectionEventType, val connection: ClientConnection, val value: Long)

/** Spreads events of connections to whoever collects them. */
class Notifier {
  private val events = MutableSharedFlow<ConnectionEventRecord>(extraBufferCapacity = 64)

  val allEvents: SharedFlow<ConnectionEventRecord> get() = events

  companion object {
    private val LOG = Logger.getInstance(Notifier::class.java)

    /** Sends an event through the client's notifier. */
    suspend fun send(type: ConnectionEventType, connection: ClientConnection, value: Long) {
      NotifierHolder.notifier.events.emit(ConnectionEventRecord(type, connection, value))
    }

    /** Logs the events of [session] that [notifier] spreads, until cancelled. */
    suspend fun collectSession(notifier: Notifier, session: ClientConnection) {
      notifier.events.filter { it.connection === session }.collect {
        LOG.info("connection ${session.descriptor.label}: ${it.type} (${it.value})")
      }
    }
  }
}

/** Holds the client's notifier. */
object NotifierHolder {
  val notifier: Notifier = Notifier()
}
