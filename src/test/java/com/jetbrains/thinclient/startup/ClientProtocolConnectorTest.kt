package com.jetbrains.thinclient.startup

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI

class ClientProtocolConnectorTest {
  @Test
  fun `a new protocol gets the registered serializers and initializers`() {
    val app = newTestApp()
    val initialized = ArrayList<IProtocol>()
    val registered = ArrayList<ISerializers>()
    app.addExtension("com.intellij.frontendProtocolInitializer", object : FrontendProtocolInitializer {
      override fun initialize(protocol: IProtocol) { initialized.add(protocol) }
    })
    app.addExtension("com.intellij.rdStartUpSerializerRegistrar", object : RdStartUpSerializerRegistrar {
      override fun register(serializers: ISerializers) { registered.add(serializers) }
    })
    val lifetime = LifetimeDefinition()
    try {
      ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
        val host = server.inetAddress.hostAddress
        val connection = runBlocking { ClientProtocolConnector.connect(lifetime, ClientConfig(URI("tcp://$host:${server.localPort}"))) {} }
        val protocol = connection.z()
        assertEquals(listOf(protocol), initialized)
        assertSame((protocol as com.jetbrains.rd.framework.Protocol).serializers, registered.single())
      }
    }
    finally {
      lifetime.terminate()
      disposeTestApp(app)
    }
  }
}
