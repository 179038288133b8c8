package com.jetbrains.thinclient.connection

/** The client could not set up what it needs from the host. */
class ClientBootstrapException(message: String) : Exception(message)
