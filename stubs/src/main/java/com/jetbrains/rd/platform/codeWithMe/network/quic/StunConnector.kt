// Stand-in for the host platform's class: asks STUN servers (RFC 5389 binding request) for the socket's public address.
package com.jetbrains.rd.platform.codeWithMe.network.quic

import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.nio.ByteBuffer
import java.security.SecureRandom

object StunConnector {
  private const val MAGIC_COOKIE = 0x2112A442
  private const val DEFAULT_PORT = 3478
  private const val TIMEOUT_MS = 3_000

  /** The address [socket] is seen at by the first of [servers] that answers; null if none does (or [lifetime] ended). */
  @JvmStatic
  suspend fun getStunnedAddress(lifetime: Lifetime, servers: List<StunTurnUrl>, socket: DatagramSocketWrapper): InetSocketAddress? =
    withContext(Dispatchers.IO) {
      for (server in servers) {
        if (!lifetime.isAlive) return@withContext null
        val address = try { ask(server, socket) } catch (e: IOException) { null }
        if (address != null) return@withContext address
      }
      null
    }

  private fun ask(server: StunTurnUrl, wrapper: DatagramSocketWrapper): InetSocketAddress? {
    val hostPort = URI.create("stun://" + server.url.substringAfter(':'))
    val target = InetSocketAddress(hostPort.host ?: return null, if (hostPort.port < 0) DEFAULT_PORT else hostPort.port)
    val transactionId = ByteArray(12).also { SecureRandom().nextBytes(it) }
    val request = ByteBuffer.allocate(20).putShort(0x0001).putShort(0).putInt(MAGIC_COOKIE).put(transactionId).array()
    val socket = wrapper.socket
    socket.soTimeout = TIMEOUT_MS
    socket.send(DatagramPacket(request, request.size, target))
    val buffer = ByteArray(1024)
    val packet = DatagramPacket(buffer, buffer.size)
    socket.receive(packet)
    val response = ByteBuffer.wrap(buffer, 0, packet.length)
    if (packet.length < 20 || response.getShort(0).toInt() != 0x0101 || response.getInt(4) != MAGIC_COOKIE) return null
    if (!buffer.copyOfRange(8, 20).contentEquals(transactionId)) return null
    var position = 20
    while (position + 4 <= packet.length) {
      val type = response.getShort(position).toInt() and 0xffff
      val length = response.getShort(position + 2).toInt() and 0xffff
      val value = position + 4
      if (value + length > packet.length) break
      if (type == 0x0020 || type == 0x0001) return readAddress(buffer, value, type == 0x0020, transactionId)
      position = value + (length + 3) / 4 * 4
    }
    return null
  }

  /** Reads a (XOR-)MAPPED-ADDRESS value: reserved byte, family (1 = IPv4, 2 = IPv6), port, address. */
  private fun readAddress(buffer: ByteArray, at: Int, xor: Boolean, transactionId: ByteArray): InetSocketAddress {
    val mask = ByteBuffer.allocate(16).putInt(MAGIC_COOKIE).put(transactionId).array()
    val size = if (buffer[at + 1].toInt() == 2) 16 else 4
    val port = ((buffer[at + 2].toInt() and 0xff) shl 8 or (buffer[at + 3].toInt() and 0xff)) xor (if (xor) MAGIC_COOKIE ushr 16 else 0)
    val address = ByteArray(size) { i -> if (xor) (buffer[at + 4 + i].toInt() xor mask[i].toInt()).toByte() else buffer[at + 4 + i] }
    return InetSocketAddress(InetAddress.getByAddress(address), port)
  }
}
