package com.intellij.platform.split.connection.S.S.U

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The protocol negotiation on one transport: it gets the transport's channel, then shakes hands with the host. */
class k(private val lifetime: Lifetime) {
  private val channel = CompletableDeferred<Channel>()

  fun v(channel: Channel) {
    this.channel.complete(channel)
  }

  /** Sends the client's hello and reads the host's name; fails when the host closes the transport first. */
  suspend fun v(lifetime: Lifetime): Handshake {
    val channel = channel.await()
    lifetime.onTermination { channel.Y() }
    return withContext(Dispatchers.IO) {
      channel.send(HELLO)
      val name = channel.receive() ?: throw java.io.IOException("the host closed the transport during the handshake")
      Handshake(name, channel)
    }
  }

  /** A finished handshake: the host's name and the channel it was made on. */
  class Handshake(val name: String, private val channel: Channel) {
    fun v(): Channel = channel
  }

  companion object {
    const val HELLO: String = "HELLO"
  }
}
