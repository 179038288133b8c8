package com.jetbrains.thinclient.startup

import com.jetbrains.codeWithMe.connection.ClientEvent

/** Receives the events of the client's connection. */
internal fun interface ClientEventSink {
  fun onEvent(event: ClientEvent?)
}
