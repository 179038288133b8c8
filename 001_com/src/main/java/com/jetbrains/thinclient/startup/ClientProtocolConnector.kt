package com.jetbrains.thinclient.startup

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar
import com.jetbrains.thinclient.startup.errors.ConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

/** Opens the protocol connection to the host a [ClientConfig] names; it is closed when its lifetime ends. */
object ClientProtocolConnector {
  /** Socket connect timeout, milliseconds. */
  private const val CONNECT_TIMEOUT_MS: Int = 10_000

  class ProtocolConnection(private val protocol: IProtocol, val socket: Socket) {
    fun z(): IProtocol = protocol
  }

  suspend fun connect(lifetime: Lifetime, settings: ClientConfig, onConnected: (Socket) -> Unit): ProtocolConnection {
    val uri = settings.uri
    val address = "${uri.host}:${uri.port}"
    if (uri.host == null || uri.port < 0) throw ConnectionException("invalid link: $uri")
    val socket = try {
      withContext(Dispatchers.IO) { Socket().apply { connect(InetSocketAddress(uri.host, uri.port), CONNECT_TIMEOUT_MS) } }
    }
    catch (e: IOException) {
      throw ConnectionException("$address: ${e.message}", e)
    }
    // the socket closes with the lifetime, or sooner when a drop-connection action ends this wire
    GuestDropConnectionInternalAction.registerWireTransport(lifetime.createNested().apply { onTermination { socket.close() } })
    onConnected(socket)
    val protocol = Protocol(address, lifetime)
    initialize(protocol)
    return ProtocolConnection(protocol, socket)
  }

  fun initialize(protocol: Protocol) {
    // The registered serializers and protocol initializers are applied to each new protocol
    ExtensionPointName<RdStartUpSerializerRegistrar>("com.intellij.rdStartUpSerializerRegistrar").extensionList.forEach(SerializerRegistrationLambda(protocol))
    ExtensionPointName<FrontendProtocolInitializer>("com.intellij.frontendProtocolInitializer").extensionList.forEach(ProtocolInitializeLambda(protocol))
  }
}
