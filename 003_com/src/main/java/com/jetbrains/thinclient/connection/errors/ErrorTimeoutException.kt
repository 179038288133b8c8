package com.jetbrains.thinclient.connection.errors

import java.io.IOException

/** An attempt to connect timed out; the client tries again. */
class ErrorTimeoutException(message: String?) : IOException(message)
