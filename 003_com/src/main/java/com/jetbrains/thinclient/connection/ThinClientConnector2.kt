package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.client.handshake.ClientHandshake
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeAccepted
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeRejected
import com.jetbrains.rd.platform.codeWithMe.client.protocol.setup.ClientProtocolBuilder
import com.jetbrains.rd.platform.codeWithMe.client.ClientDownloadResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.actions.connection.GuestDropConnectionInternalAction
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.errors.ConnectionFailedException
import com.jetbrains.thinclient.connection.errors.ErrorTimeoutException
import com.jetbrains.thinclient.startup.ClientProtocolConnector
import java.net.URI

/**
 * One attempt to connect: opens the transport to the host, builds the protocol on it, does the handshake and attaches
 * the protocol to the session. Everything it opens lives in [lifetime].
 */
class ThinClientConnector2(
  private val lifetime: LifetimeDefinition,
  private val progressWindow: ConnectionProgressWindow?,
  private val pinHandler: SecureWirePinHandler?,
  private val downloadProvider: DownloadProvider?,
) {
  suspend fun connect(config: ConnectionInfo): ClientConnection {
    val session = config.session()
    val transport = TransportConnector.connect(lifetime, config, pinHandler)
    val builder = ClientProtocolBuilder(lifetime)
    builder.addChannels(transport.channels())
    val protocol = builder.connect(lifetime)
    ClientProtocolConnector.initialize(protocol)
    when (val answer = ClientHandshake.perform(session.clientId(), ClientInfoProvider.current().handshakeParameters(), protocol)) {
      is HandshakeRejected -> throw ConnectionFailedException("${config.targetName} rejected the connection: ${answer.reason}")
      HandshakeAccepted -> {
        logger.info("${session.clientName()} connected to ${config.targetName}")
        session.attachProtocol(protocol)
        // the drop-connection actions end this attempt's lifetime, and with it the transport
        GuestDropConnectionInternalAction.registerWireTransport(lifetime)
        session.onConnected()
        return ClientConnection(config, session, protocol, lifetime)
      }
      null -> throw ErrorTimeoutException("${config.targetName} closed the connection during the handshake")
    }
  }

  /** Downloads the client from [url] with the download provider while [parentLifetime] lives; null without a provider or a download. */
  suspend fun process(url: URI, parentLifetime: Lifetime, progressWindow: ConnectionProgressWindow?): ClientDownloadResult? =
    downloadProvider?.download(url, parentLifetime, progressWindow)

  companion object {
    @JvmField
    val logger: Logger = Logger.getInstance(ThinClientConnector2::class.java)
  }
}
