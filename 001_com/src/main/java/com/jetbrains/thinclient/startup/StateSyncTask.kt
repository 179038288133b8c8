package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.startup.bridge.ClientBridge
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/** Keeps [session] only while the client's state stays the one it was opened for: once the state changes, the connection is closed. */
internal class StateSyncTask(private val flow: StateFlow<ClientState>, private val session: ClientConnection) {
  suspend operator fun invoke() {
    val opened = flow.value
    flow.first { it !== opened }
    ClientBridge.onConnectedSessionEnd(session)
  }
}
