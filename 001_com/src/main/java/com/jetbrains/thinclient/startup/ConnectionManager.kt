/*
 * ConnectionManager turns a stream of client configurations into live connections. Each new
 * configuration ends the previous connection's lifetime and launches a coroutine that runs a fresh
 * connection under a new lifetime. runConnection connects, obtains a session handle, checks its
 * state, registers the handle with the current client sessions under this client's id, hands it to
 * the session holder, then waits for the holder to report a non-null value. Log and error text is
 * built at run time by decryptString from a string table filled once in the companion's init.
 */
package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.framework.util.nextValue
import com.jetbrains.rd.platform.codeWithMe.v.H
import com.jetbrains.rd.platform.codeWithMe.v.v.f.R
import com.jetbrains.rd.platform.codeWithMe.v.z.v.b
import com.jetbrains.rd.platform.codeWithMe.v.z.v.f
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.thinclient.startup.errors.ConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The host's session holder, session id, client id and host name are read once here, so later
 * changes on the host are not seen by this instance.
 */
internal class ConnectionManager internal constructor(
  val host: ClientConnection,
) {
  /**
   * Nested under the host lifetime, so ending the host also ends whichever connection lifetime is
   * current.
   */
  private val connectionLifetimes = SequentialLifetimes(host.lifetime)
  private val sessionHolder: H = host.sessionHolder
  private val sessionId: String = host.sessionHolder.sessionId()
  private val clientId: ClientId = host.sessionHolder.clientId()
  private val hostName: String = host.hostInfo.z()

  companion object {
    // Per-position xor keys used when unpacking the string table
    private val chunkKeys = intArrayOf(45, 87, 20, 2, 77, 75, 107)

    // Substitution table indexed by the first character of an encoded string
    private val keyOffsets = intArrayOf(
      190, 145, 92, 180, 150, 239, 213, 163, 165, 100, 147, 228, 174, 91, 40, 152,
      118, 218, 95, 2, 42, 138, 61, 25, 26, 216, 214, 58, 166, 24, 220, 202,
      104, 121, 67, 247, 210, 53, 212, 80, 56, 176, 113, 225, 72, 101, 55, 134,
      115, 119, 177, 51, 221, 197, 66, 159, 195, 135, 127, 132, 107, 20, 52, 88,
      82, 248, 90, 200, 171, 29, 34, 144, 54, 39, 178, 83, 84, 183, 245, 157,
      250, 230, 233, 204, 124, 41, 7, 18, 70, 193, 77, 227, 3, 209, 114, 255,
      116, 106, 240, 206, 68, 111, 74, 139, 234, 235, 76, 237, 173, 16, 129, 192,
      97, 105, 120, 246, 64, 8, 112, 137, 187, 75, 140, 251, 155, 128, 71, 38,
      43, 78, 9, 131, 87, 130, 179, 188, 48, 103, 167, 199, 46, 85, 148, 126,
      117, 153, 73, 94, 11, 149, 164, 35, 0, 12, 28, 63, 17, 60, 244, 249,
      243, 59, 30, 182, 13, 19, 156, 1, 168, 49, 96, 125, 232, 196, 123, 231,
      223, 151, 50, 98, 44, 224, 10, 122, 89, 136, 133, 36, 45, 110, 172, 31,
      161, 194, 79, 215, 241, 236, 15, 242, 185, 32, 146, 158, 253, 208, 205, 33,
      47, 14, 175, 186, 62, 102, 219, 160, 21, 207, 142, 69, 109, 4, 23, 65,
      5, 57, 203, 170, 22, 238, 99, 252, 191, 222, 162, 226, 169, 189, 93, 201,
      37, 86, 6, 81, 141, 229, 211, 154, 184, 143, 198, 27, 217, 181, 108, 254,
    )

    // Both arrays share indices: the first is filled by init, and the second caches decoded
    // results lazily, one slot per table entry.
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Unpacks two blobs of length-prefixed chunks into the string table
      val strings = arrayOfNulls<String>(15)
      // Next free slot in the 15-entry table; a sixteenth chunk would throw an
      // ArrayIndexOutOfBoundsException.
      var count = 0
      var blob = ""
      var blobLength = "".length
      var chunkLength = '\''.code
      var position = -1
      var xorBase = 125
      var lastBlob = false
      while (true) {
        // Skips the length character that precedes each chunk.
        position++
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // The key for a character is the blob's base value xored with one of seven per-position
          // keys, cycling every seven characters.
          chars[index] = (chars[index].code xor (xorBase xor chunkKeys[index % 7])).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < blobLength) {
          // The character right after a chunk gives the next chunk's length.
          chunkLength = blob[position].code
          continue
        }
        // The second blob is the last one, so the loop ends after it instead of switching again.
        if (lastBlob) break
        blob = ""
        blobLength = "".length
        chunkLength = '/'.code
        position = -1
        xorBase = 121
        lastBlob = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(15)
    }

    private val logger: Logger = Logger.getInstance(Companion::class.java)

    // Decodes the string selected by selector and key once, then serves it from the cache. Two
    // 8-bit keys start from the low and next-higher bytes of seed xor key, minus an offset chosen
    // by the entry's first character. Even and odd positions then use separate keys.
    private fun decryptString(selector: Int, seed: Int, key: Int): String {
      // The masked value must fall within 0..14, or the array access throws.
      val index = (selector xor key xor 0xffffe6c8.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val offset = keyOffsets[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        // Wraps into 0..255; for example, a low byte of 10 with an offset of 30 gives -20, stored
        // as 236.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the key right by 3 bits within a byte, then mixes in the decoded character;
            // for example, key 1 becomes 32 before the xor.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

  /**
   * Writes at info level through the companion logger, with the session id placed between two
   * decoded fragments and the message.
   */
  private fun Logger.logWithSessionId(message: String) {
    val key = 111514629538555L
    logger.info(
      decryptString(-98695710 - -24145, 98695710 - 6279, key.toInt()) + sessionId +
        decryptString(-98695710 - -24144, 98695710 - 20198, key.toInt()) + message
    )
  }

  /**
   * Opens a client session for [connectionSettings] within [transportLifetime]
   * and hands it to the session holder once it is ready.
   */
  private suspend fun runConnection(
    transportLifetime: Lifetime,
    connectionSettings: ClientConfig,
  ) {
    // Only the low 32 bits of this constant reach decryptString.
    val key = 117552405417379L
    val protocolSetup = R(transportLifetime)
    val connection = ClientProtocolConnector.connect(transportLifetime, connectionSettings) { }
    protocolSetup.z(connection.z())
    logger.logWithSessionId(decryptString(849464670 + 7691, -849464670 - 5665, key.toInt()))

    val handle = protocolSetup.z(transportLifetime)
    logger.info(
      decryptString(849464670 + 7690, -849464670 - -11940, key.toInt()) + sessionId +
        decryptString(849464670 + 7697, -849464670 - -9705, key.toInt()) + handle.name
    )
    handle.z().v(f.z(true))
    val state = handle.z().v()
    // On an unexpected state, d() is called on the handle before throwing. The exception fails the
    // launched job, and through coroutineScope it also ends observeConnectionInfo.
    if (state !is b) {
      logger.error(decryptString(849464670 + 7696, 849464670 - 15200, key.toInt()) + state)
      handle.z().d()
      throw ConnectionException(
        decryptString(849464670 + 7695, 849464670 - 1868, key.toInt()) + sessionId +
          decryptString(849464670 + 7694, 849464670 - 11108, key.toInt())
      )
    }

    val sessions = ClientSessions.current.z()
    // This check comes before registration, so a failing handle is never added to the sessions or
    // the holder.
    if (!state.z()) {
      throw ConnectionException(
        decryptString(849464670 + 7685, -849464670 - -14932, key.toInt()) + sessionId +
          decryptString(849464670 + 7684, 849464670 + 11256, key.toInt())
      )
    }
    sessions.z(clientId, handle)
    logger.logWithSessionId(decryptString(849464670 + 7683, 849464670 + 3337, key.toInt()) + handle.name)
    sessionHolder.z(handle)
    logger.logWithSessionId(decryptString(849464670 + 7682, 849464670 - 646, key.toInt()))

    // Suspends until the holder yields a non-null value, so the coroutine stays alive while the
    // session is established.
    sessionHolder.z().nextValue { it != null }
    sessionHolder.z()
  }

  internal suspend fun observeConnectionInfo(
    connectionInfoFlow: StateFlow<ClientConfig>,
  ): Nothing = coroutineScope {
    // StateFlow conflates values, so rapid updates may skip configurations, and an equal value is
    // not re-emitted.
    connectionInfoFlow.collect {
      applyConnectionSettings(it)
    }
  }

  private fun CoroutineScope.applyConnectionSettings(
    currentConnectionSettings: ClientConfig,
  ) {
    connectionLifetimes.terminateCurrent()

    val lifetime = connectionLifetimes.next()

    val job = launch {
      runConnection(lifetime, currentConnectionSettings)
    }
    // Ending this lifetime, whether for the next configuration or for the host, cancels the
    // running connection attempt.
    lifetime.onTermination { job.cancel() }
  }
}
