package com.jetbrains.thinclient.startup

/** A session ticket not yet exchanged for a token. */
class TicketResponse(val data: String) : AuthorizationEntry(), ConnectionOutcome {
  /** Connects to [target] as [userName]; the ticket stays stored for the server until it is exchanged. */
  suspend fun connect(userName: String, target: ConnectionTarget): com.jetbrains.thinclient.startup.result.ClientConfig =
    Connector.open(target.uri, userName)
}
