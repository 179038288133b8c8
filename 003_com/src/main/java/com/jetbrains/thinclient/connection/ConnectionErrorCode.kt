package com.jetbrains.thinclient.connection

/** Why a connection ended; [code] is the exit code the client reports. */
enum class ConnectionErrorCode(val code: Int) {
  UNEXPECTED_ERROR(1),
  CLIENT_DISCONNECTED(2),
  INVALID_LINK(3),
  HOST_UNREACHABLE(4),
  TWO_CLIENTS_DIFFERENT_NEW_UI(5),
  LAUNCHED_IN_OTHER_PROCESS(6),
}
