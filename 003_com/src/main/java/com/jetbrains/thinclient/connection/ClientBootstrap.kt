package com.jetbrains.thinclient.connection

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Runs the client's work for a connection for as long as the connection lives. */
class ClientBootstrap {
  /** Work done with a connection. */
  interface Block {
    suspend fun run()
  }

  /** The connection the client works with, if any. */
  @Volatile
  var current: ClientConnection? = null

  /** Runs [block]; it is cancelled when [connection]'s lifetime ends. */
  suspend fun runWithConnection(connection: ClientConnection, block: Block) {
    coroutineScope {
      val job = launch { block.run() }
      connection.lifetime.onTermination { job.cancel() }
    }
  }

  companion object {
    @JvmStatic
    val instance: ClientBootstrap = ClientBootstrap()
  }
}
