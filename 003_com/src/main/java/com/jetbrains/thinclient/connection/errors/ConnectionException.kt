package com.jetbrains.thinclient.connection.errors

/** The client could not connect to the host; retrying the same way will not help. */
open class ConnectionException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The connection was refused or failed, with the reason. */
class ConnectionFailedException(message: String?) : ConnectionException(message)

/** The link points to a host or project that does not exist. */
class ConnectionTargetNotFoundException : ConnectionException("the connection target was not found")

/** All attempts to connect to [targetName] failed. */
class RetryExhaustedException(val targetName: String, val attempts: Int) :
  ConnectionException("could not connect to $targetName after $attempts attempts")
