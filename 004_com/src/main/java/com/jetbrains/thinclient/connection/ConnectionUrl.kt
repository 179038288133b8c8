package com.jetbrains.thinclient.connection

/** Where the host listens for the client's transport. */
data class ConnectionUrl(val host: String, val port: Int)
