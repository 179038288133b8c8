package com.jetbrains.thinclient.connection

/** What [RequestHandler] made of a connection request; [proceed] carries it out. */
interface ConnectionRequestResult {
  suspend fun proceed()
}
