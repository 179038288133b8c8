package com.jetbrains.thinclient.ui

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction

/** Ends the client's connection to the host (for example when its licence check failed). */
object DisconnectHelper {
  fun forceDisconnect() {
    Logger.getInstance(DisconnectHelper::class.java).warn("Disconnecting from the host")
    GuestDropConnectionInternalAction.terminateWireTransport()
  }
}
