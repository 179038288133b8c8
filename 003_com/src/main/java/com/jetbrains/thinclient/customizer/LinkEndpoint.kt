package com.jetbrains.thinclient.customizer

/** Something the client can connect to, with a name to show. */
interface LinkEndpoint {
  suspend fun connect()

  val name: String
}
