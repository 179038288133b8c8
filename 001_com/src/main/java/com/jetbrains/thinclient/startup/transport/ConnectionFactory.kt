package com.jetbrains.thinclient.startup.transport

import com.jetbrains.rd.platform.codeWithMe.v.v.v.z
import com.jetbrains.thinclient.startup.errors.ConnectionException
import java.net.URI

/** Makes the connection that the transports of a session attach to. */
object ConnectionFactory {
  /** The connection of session [sessionId] with the host behind [uri]; a link without a host or a blank session id fails. */
  fun createConnection(uri: URI, sessionId: String): z {
    if (uri.host == null) throw ConnectionException("invalid link: $uri")
    if (sessionId.isBlank()) throw ConnectionException("the host gave no session id for $uri")
    return z(uri, sessionId)
  }
}
