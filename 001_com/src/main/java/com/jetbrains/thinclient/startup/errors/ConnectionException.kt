package com.jetbrains.thinclient.startup.errors

/** A connection to the host that could not be set up. */
class ConnectionException(message: String, cause: Throwable? = null) : Exception(message, cause)
