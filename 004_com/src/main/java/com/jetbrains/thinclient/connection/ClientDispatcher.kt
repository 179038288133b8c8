package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Runs a connection's pending work on the events' dispatcher and reports its state. */
object ClientDispatcher {
  private val LOG = Logger.getInstance(ClientDispatcher::class.java)

  /** Finishes a pending reconnection of [owner] on [dispatcher]. */
  suspend fun perform(dispatcher: CoroutineDispatcher, owner: Connection) = withContext(dispatcher) {
    owner.connectionModel.S()
  }

  /** Logs [owner]'s state and pings; without [force], only when the last direct ping took longer than [timeout] ms. */
  fun report(dispatcher: CoroutineDispatcher, owner: Connection, timeout: Long, force: Boolean) {
    val ping = owner.pingTracker.pingDirect.value
    if (force || ping > timeout) {
      LOG.info("Connection ${owner.connectionModel.name}: state ${owner.connectionModel.state().value}, ping $ping ms, UI ping ${owner.pingTracker.pingUiThread.value} ms")
    }
  }
}
