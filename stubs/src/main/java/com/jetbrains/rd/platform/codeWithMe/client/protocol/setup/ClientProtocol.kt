// Stand-in for the host platform's class: a protocol over the channels of a transport; here it is a plain line exchange.
package com.jetbrains.rd.platform.codeWithMe.client.protocol.setup

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeAccepted
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeRejected
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeResult
import com.jetbrains.rd.util.lifetime.Lifetime
import java.io.BufferedReader
import java.io.Closeable
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.channels.Channels
import java.nio.channels.ByteChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientProtocol(name: String, lifetime: Lifetime, private val channel: ByteChannel) : Protocol(name, lifetime) {
  private val transport = Closeable { channel.close() }

  fun transport(): Closeable = transport

  /** Writes "HELLO <clientId> k=v..." and reads one line: "OK", "REJECTED <reason>", or nothing (closed). */
  internal suspend fun handshake(clientId: ClientId, parameters: Map<String, String>): HandshakeResult? = withContext(Dispatchers.IO) {
    val writer = OutputStreamWriter(Channels.newOutputStream(channel), Charsets.UTF_8)
    writer.write("HELLO ${clientId.value}" + parameters.entries.joinToString("") { " ${it.key}=${it.value}" } + "\n")
    writer.flush()
    val line = BufferedReader(InputStreamReader(Channels.newInputStream(channel), Charsets.UTF_8)).readLine()
    when {
      line == null -> null
      line == "OK" -> HandshakeAccepted
      else -> HandshakeRejected(line.removePrefix("REJECTED").trim())
    }
  }
}
