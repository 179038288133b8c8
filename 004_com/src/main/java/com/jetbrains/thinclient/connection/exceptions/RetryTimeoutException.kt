package com.jetbrains.thinclient.connection.exceptions

/** A reconnection attempt failed; the caller retries later. */
class RetryTimeoutException(message: String) : Exception(message)
