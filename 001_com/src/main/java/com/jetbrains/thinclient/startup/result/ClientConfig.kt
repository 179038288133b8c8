package com.jetbrains.thinclient.startup.result

import com.intellij.ide.CliResult
import java.net.Socket

/** How an attempt to connect to a host ended. */
enum class ConnectionResultCode(val code: Int) {
  CONNECTED(0),
  NOT_CONNECTED(1),
  INVALID_LINK(2),
  HOST_UNREACHABLE(3),
}

/** The outcome of connecting the client to a host: the result, the error text if it failed, and the open connection. */
class ClientConfig(
  val connectionResult: ConnectionResultCode,
  val connectionError: String?,
  val userName: String? = null,
  val socket: Socket? = null,
) {
  /** What the command line that asked for the connection returns. */
  val statusCode: CliResult
    get() = if (connectionResult == ConnectionResultCode.CONNECTED) CliResult.OK
            else CliResult(connectionResult.code, connectionError ?: connectionResult.name)

  override fun toString(): String = "ClientConfig($connectionResult, $connectionError)"

  companion object {
    fun notConnected(): ClientConfig = ClientConfig(ConnectionResultCode.NOT_CONNECTED, null)
  }
}
