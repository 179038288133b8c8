package com.jetbrains.thinclient.startup

/** A session ticket not yet exchanged for a token. */
class TicketResponse(val data: String) : AuthorizationEntry()
