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
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.channels.Channels
import java.nio.channels.ByteChannel
import com.jetbrains.codeWithMe.model.protocolPingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ClientProtocol(name: String, lifetime: Lifetime, private val channel: ByteChannel) : Protocol(name, lifetime) {
  private val transport = Closeable { channel.close() }

  fun transport(): Closeable = transport

  private val lines by lazy { BufferedReader(InputStreamReader(Channels.newInputStream(channel), Charsets.UTF_8)) }
  private val exchanges = Mutex()

  init {
    // the pings go over the wire: a line "PING" (or "PING ui" for the host's UI thread), answered by any line
    protocolPingModel.ping.setSuspend { exchange("PING") }
    protocolPingModel.pingUiThread.setSuspend { exchange("PING ui") }
  }

  /** Writes [request] as one line and waits for the host's one-line answer; fails when the wire closes first. */
  private suspend fun exchange(request: String): String = exchanges.withLock {
    withContext(Dispatchers.IO) {
      val writer = OutputStreamWriter(Channels.newOutputStream(channel), Charsets.UTF_8)
      writer.write(request + "\n")
      writer.flush()
      lines.readLine() ?: throw IOException("the host closed the connection")
    }
  }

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
