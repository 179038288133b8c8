package com.jetbrains.thinclient.startup

/** Told when the connection of a session is established. */
interface ConnectionContext {
  fun onConnectionEstablished()
}
