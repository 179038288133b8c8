package com.intellij.platform.split.connection.S

/** The states of the client's connection model: [U] waits for the host to accept a new transport. */
enum class Z : Y {
  U,
  CONNECTED,
  CLOSED,
}
