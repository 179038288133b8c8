package com.jetbrains.thinclient.startup.session

/** A session given up for good: no reconnection follows. */
class SessionAbortedException(message: String?) : Exception(message)
