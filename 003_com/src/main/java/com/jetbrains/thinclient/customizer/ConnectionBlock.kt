package com.jetbrains.thinclient.customizer

import com.jetbrains.thinclient.connection.ClientConnection
import com.jetbrains.thinclient.connection.ClientBootstrap
import kotlinx.coroutines.awaitCancellation

/** What runs while a connection is up: it marks the connection as the current one and waits until it ends. */
internal class ConnectionBlock(private val connection: ClientConnection) : ClientBootstrap.Block {
  override suspend fun run() {
    ClientBootstrap.instance.current = connection
    try {
      awaitCancellation()
    }
    finally {
      ClientBootstrap.instance.current = null
    }
  }
}
