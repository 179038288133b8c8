/*
 * Adds causality metadata to outgoing RPC call requests and waits on causality carried back in
 * call results. On the way out, withClock attaches the client's compressed vector clock when the
 * coroutine has not opted out and a DbContext is bound, and withPatchEngine then attaches the last
 * queued frontend request id when a live frontend session has one. On the way back,
 * interceptCallResult decodes a clock from the result metadata and suspends until it is reached,
 * turning a clock timeout into RpcCausalityTimeout. Metadata keys and log texts come from
 * decryptString, which decodes them from encryptedStrings on first use and caches them in
 * decryptedStrings.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlin.coroutines.coroutineContext

@Suppress("unused")
object ClientCausalityRequestInterceptor : RpcInterceptor {
  // Encoded string constants, unpacked once when the object is initialized.
  private val encryptedStrings: Array<String?> = run {
    // Ten slots, filled in order; count moves forward by one for each decoded piece.
    val result = arrayOfNulls<String>(10)
    var count = 0
    var data = ""
    var dataLength = data.length
    // The first piece length comes from this character's code; each later length is read from the
    // character just after the previous piece.
    var pieceLength = '/'.code
    var pos = -1
    var xorKey = 94
    var secondChunk = false
    while (true) {
      pos++
      val chars = data.substring(pos, pos + pieceLength).toCharArray()
      var i = 0
      do {
        // The mask cycles over seven values by position within the piece, so every piece starts
        // the cycle again at i = 0.
        val mask = when (i % 7) {
          0 -> 125
          1 -> 30
          2 -> 113
          3 -> 33
          4 -> 58
          5 -> 101
          else -> 109
        }
        chars[i] = (chars[i].code xor (xorKey xor mask)).toChar()
        i++
      }
      while (i < chars.size)
      result[count++] = String(chars).intern()
      // pos now sits on the next piece's length character, and the pos++ at the top of the loop
      // steps past it.
      pos += pieceLength
      if (pos < dataLength) {
        pieceLength = data[pos].code
        continue
      }
      // After the second chunk the loop stops; after the first, it restarts on the second chunk
      // with its own first length and key.
      if (secondChunk) break
      data = ""
      dataLength = data.length
      pieceLength = '\u001d'.code
      pos = -1
      xorKey = 50
      secondChunk = true
    }
    result
  }

  /**
   * Holds the same slots as encryptedStrings, and a slot is set only after decryptString has
   * decoded it once.
   */
  private val decryptedStrings = arrayOfNulls<String>(10)

  private val log: KLogger = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  /**
   * Nullable serializers let a JSON null decode to null, which interceptCallResult then ignores.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable

  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    // The clock entry is added first and the patch-engine entry second; either step returns the
    // request unchanged when it has nothing to add.
    return withClock(request)
      .let { withPatchEngine(it) }
  }

  private suspend fun withClock(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    val stringKey = 15592559770236L
    return when {
      // Code marked with WithoutCausalityContextElement sends requests with no clock.
      coroutineContext[WithoutCausalityContextElement] != null -> request

      // db() needs a bound DbContext, so unbound callers skip the clock.
      !DbContext.isBound() -> request

      else -> {
        val clock = db().getClientClock()
        if (clock == null) {
          request
        }
        else {
          // Adding a pair to the meta map replaces any existing entry under the same key.
          request.copy(
            meta = request.meta + (decryptString(-1828426500 - 45052, 1828426500 + 42782, stringKey.toInt()) to Json.encodeToJsonElement(clockSerializer, clock.compressed()))
          )
        }
      }
    }
  }

  private fun withPatchEngine(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    val stringKey = 86761574089030L
    // Without a frontend session, or with a disposed one, no patch-engine data is sent.
    val frontendSession = getFrontendSessionOrNull(ApplicationManager.getApplication()) ?: return request
    if (frontendSession.isDisposed) return request
    val requestExecutor = FrontendAsyncRequestExecutor.getInstance(frontendSession)
    val lastQueuedRequest = requestExecutor.lastQueuedRequest
    // -1 marks that no request has been queued, so nothing is attached.
    if (lastQueuedRequest == -1L) return request
    val patchEngineSynchronizationData = PatchEngineSynchronizationData(lastQueuedRequest)
    return request.copy(
      meta = request.meta + (decryptString(1060225230 + 17777, 1060225230 + 40558, stringKey.toInt()) to Json.encodeToJsonElement(patchEngineSerializer, patchEngineSynchronizationData)),
    )
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    val stringKey = 98880841654005L
    // When the result carries no clock entry, the call returns at once without waiting.
    result.meta[decryptString(-2104590990 - -23579, 2104590990 - 13328, stringKey.toInt())]?.let { e ->
      try {
        val clock: CompressedVectorClock? = Json.decodeFromJsonElement(clockSerializer, e)
        clock?.let {
          if (log.isTraceEnabled) {
            log.trace(decryptString(-2104590990 - -23580, 2104590990 - 25159, stringKey.toInt()) + coroutineContext[Transactor] +
                      decryptString(-2104590990 - -23581, 2104590990 - 18481, stringKey.toInt()) + it)
          }
          // Suspends until the local state has caught up with the clock sent back by the other
          // side.
          it.await()
        }
      }
      catch (e: TimedOutWaitingForClockException) {
        if (log.isWarnEnabled) {
          log.warn(e, displayName + decryptString(-2104590990 - -23566, -2104590990 - -18591, stringKey.toInt()))
        }
        // The timeout is rethrown as an RPC-level error, with the original exception kept as the
        // cause.
        throw RpcCausalityTimeout(decryptString(-2104590990 - -23567, -2104590990 - -1809, stringKey.toInt()), e)
      }
    }
  }

  // Decodes the string constant in the slot selected by index and key, caching the result.
  private fun decryptString(index: Int, seed: Int, key: Int): String {
    // Only the low 16 bits are kept, and the result must fall in 0..9 to index the ten slots.
    val slot = (index xor key xor 0xffffc77d.toInt()) and 0xffff
    decryptedStrings[slot]?.let { return it }
    // Throws if the slot was never filled when the object was initialized.
    val chars = encryptedStrings[slot]!!.toCharArray()
    val table = intArrayOf(
      90, 212, 72, 229, 42, 21, 53, 205, 55, 172, 163, 158, 121, 183, 150, 216,
      118, 233, 160, 214, 192, 60, 144, 238, 124, 47, 39, 43, 76, 70, 234, 138,
      187, 0, 58, 215, 165, 10, 222, 152, 133, 109, 254, 56, 115, 227, 30, 15,
      2, 225, 71, 63, 201, 80, 91, 131, 157, 29, 37, 228, 235, 9, 111, 1,
      85, 221, 65, 139, 50, 132, 130, 88, 126, 96, 101, 195, 32, 159, 224, 208,
      236, 122, 36, 20, 217, 51, 103, 74, 28, 185, 166, 248, 23, 41, 45, 142,
      86, 169, 31, 57, 180, 87, 52, 220, 240, 255, 93, 204, 24, 186, 102, 239,
      11, 198, 162, 188, 203, 181, 170, 54, 209, 44, 98, 134, 173, 141, 189, 137,
      99, 8, 251, 110, 184, 75, 95, 83, 61, 18, 49, 84, 154, 27, 46, 120,
      246, 81, 194, 92, 182, 7, 168, 116, 69, 241, 19, 33, 113, 123, 129, 193,
      13, 232, 66, 78, 202, 94, 223, 40, 82, 59, 237, 107, 250, 176, 253, 136,
      106, 200, 147, 211, 252, 67, 112, 79, 26, 125, 207, 77, 179, 145, 164, 242,
      104, 16, 4, 196, 100, 22, 17, 177, 213, 127, 161, 249, 68, 48, 230, 3,
      219, 117, 247, 73, 35, 140, 175, 226, 108, 155, 114, 149, 190, 243, 12, 5,
      34, 151, 156, 89, 206, 105, 64, 97, 14, 191, 128, 135, 210, 153, 171, 197,
      244, 178, 174, 167, 143, 6, 25, 119, 62, 218, 148, 231, 199, 245, 38, 146,
    )
    // The table maps the first character's low byte to a shift, which is taken off both key bytes.
    val shift = table[chars[0].code and 0xff]
    val mixed = seed xor key
    // Adding 256 wraps a negative difference back into 0..255.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    // Even and odd positions use separate running keys. After each character is decoded, its key
    // is rotated right by 3 within 8 bits and XORed with that decoded character, so every later
    // character depends on the earlier plaintext. For example, a key of 0x01 rotates to 0x20
    // before the XOR.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    // Interning and caching mean later calls for the same slot return the same instance without
    // decoding again.
    val decrypted = String(chars).intern()
    decryptedStrings[slot] = decrypted
    return decrypted
  }}
