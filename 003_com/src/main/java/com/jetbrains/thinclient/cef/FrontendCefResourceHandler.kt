/*
 * Serves one browser resource request by forwarding it over the rd model and feeding the answer
 * back to CEF. processRequest starts a remote request and, when it succeeds, stores the response
 * model. getResponseHeaders copies that response's headers and status into CEF, and readResponse
 * streams the body through a fixed buffer one remote chunk at a time. Each remote call runs under
 * one lifetime that cancel terminates, and log messages are assembled by a string decoder kept in
 * the companion object.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer
import kotlin.math.min

class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  /**
   * Both remote calls are started under this lifetime, so terminating it in cancel ends any
   * request or chunk call still pending.
   */
  private val lifetime = LifetimeDefinition()

  /**
   * Assigned only when the resource request succeeds, so getResponseHeaders and readResponse
   * depend on CEF calling them only after callback.Continue; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var responseModel: RdCefResponse

  /**
   * The registry value is in KiB, defaults to 16 and is limited to 1..1024, so the default buffer
   * is 16 * 1024 = 16384 bytes.
   */
  private val packetSize = Registry.intValue(decrypt(1014219660 + 26829, -1014219660 - 34512, 94765172664840L.toInt()), 16, 1, 1024) * 1024

  /**
   * Flipping the new buffer sets its limit to 0, so remaining() starts at 0 and the first
   * readResponse fetches a chunk instead of returning empty bytes.
   */
  private val buffer = ByteBuffer.allocate(packetSize).also { it.flip() }
  /**
   * Set once a chunk arrives shorter than the buffer's capacity; after that the buffer is only
   * drained.
   */
  private var eof = false

  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decrypt(-1423420200 - 28939, 1423420200 + 43792, 34001832633742L.toInt()) + request }

    val resourceRequest = RdCefResourceRequest(request.toModel(), frame)
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, resourceRequest) {
      when (it) {
        is RdTaskResult.Success -> {
          responseModel = it.value
          log { decrypt(-1649384880 + 12433, 1649384880 - 33656, 14412260873379L.toInt()) + responseModel.printToString() }
          // A negative status from the remote side is treated as failure and the request is
          // cancelled rather than continued.
          if (responseModel.status < 0) {
            callback.cancel()
          }
          else {
            callback.Continue()
          }
        }

        is RdTaskResult.Cancelled -> {
          log { decrypt(-1208858610 - 42082, 1208858610 + 42186, 11698282014189L.toInt()) }
          callback.cancel()
        }

        is RdTaskResult.Fault -> {
          log { decrypt(1978894860 - 4364, -1978894860 + 17961, 48444915023680L.toInt()) }
          callback.cancel()
        }
      }
    }

    // Returning true tells CEF the request is handled; the outcome arrives later through
    // callback.Continue or callback.cancel.
    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decrypt(229503570 + 63001, -229503570 - 37369, 70446283157037L.toInt()) }

    // Every field comes from responseModel, which is set only after a successful request.
    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })

    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  /**
   * Returns true with data while the buffer holds bytes, true with 0 bytes while the next chunk is
   * being fetched, and false once the buffer is empty and eof is set.
   */
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    if (buffer.remaining() > 0) {
      // CEF may ask for more than is buffered: with bytesToRead 65536 and 16384 bytes remaining,
      // 16384 bytes are copied and the rest comes from later calls.
      val toRead = min(bytesToRead, buffer.remaining())
      buffer.get(dataOut, 0, toRead)
      bytesRead.set(toRead)

      log {
        decrypt(-44301660 - 57932, -44301660 - 41858, 129845406934557L.toInt()) + toRead +
        decrypt(-44301660 - 57931, -44301660 - 48309, 129845406934557L.toInt())
      }

      return true
    }

    bytesRead.set(0)
    if (eof) {
      log { decrypt(827444910 - 56014, -827313840 - 63112, 78637383611819L.toInt()) }

      return false
    }

    // Resets position to 0 and limit to capacity so the incoming chunk can be written from the
    // start.
    buffer.clear()

    log { decrypt(-1887145860 + 38631, -1887145860 + 51086, 22495151587625L.toInt()) }

    // Asks for at most capacity bytes; bytesRead is already 0, so CEF waits for callback.Continue
    // and then calls readResponse again to drain the refilled buffer.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) { result: RdTaskResult<ByteArray> ->
      when (result) {
        is RdTaskResult.Success -> {
          buffer.put(result.value)
          // A short chunk leaves space in the buffer and marks the end: with capacity 16384 a
          // 1000-byte chunk leaves 15384 free, so eof is true, while a full 16384-byte chunk
          // leaves eof false and another chunk is requested.
          eof = buffer.hasRemaining()
          // Switches the buffer from writing to reading, so remaining() becomes the chunk length.
          buffer.flip()

          log { decrypt(-1750308780 - 29509, -1750308780 - 40673, 26077291082566L.toInt()) + eof }

          callback.Continue()
        }

        is RdTaskResult.Cancelled -> {
          log { decrypt(52952280 + 51003, 52952280 + 35752, 123068045902427L.toInt()) }
          callback.cancel()
        }

        is RdTaskResult.Fault -> {
          log { decrypt(1778357760 + 46831, -1778357760 - 45188, 82014178921120L.toInt()) }
          callback.cancel()
        }
      }
    }

    return true
  }

  override fun cancel() {
    log { decrypt(1990035810 + 14200, 1990035810 + 10534, 23658669917847L.toInt()) }
    lifetime.terminate()
  }

  /**
   * The message lambda runs only when debug logging is on, so the decoding and concatenation are
   * skipped otherwise.
   */
  private fun log(messageProvider: () -> String) {
    if (!LOG.isDebugEnabled) return
    val key = 51184095994995L.toInt()
    LOG.debug(decrypt(970704420 + 23561, 970704420 + 21226, key) + browserId +
              decrypt(970704420 + 23562, 970704420 + 22214, key) + requestId +
              decrypt(970704420 + 23563, -970704420 - 15370, key) + messageProvider())
  }

  companion object {
    /**
     * Filled once by init and indexed by the slot that decrypt computes.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache of decoded results, filled lazily per slot so each string is decoded at most once.
     */
    private val decodedStrings: Array<String?>

    // Substitution table selected by the first character of an encoded string.
    private val SHIFT_TABLE = intArrayOf(
      235, 176, 122, 60, 45, 116, 198, 5, 213, 93, 227, 206, 230, 2, 121, 71,
      84, 82, 212, 214, 149, 36, 152, 141, 185, 144, 208, 73, 105, 225, 11, 193,
      205, 56, 64, 59, 238, 218, 139, 127, 147, 115, 159, 52, 168, 47, 129, 126,
      151, 112, 178, 140, 86, 12, 195, 202, 239, 134, 130, 136, 44, 224, 15, 123,
      248, 13, 79, 157, 204, 188, 1, 98, 23, 232, 244, 242, 222, 0, 74, 138,
      171, 186, 117, 167, 106, 107, 88, 162, 62, 241, 113, 37, 209, 101, 14, 253,
      63, 243, 30, 135, 181, 128, 179, 215, 119, 28, 58, 132, 51, 6, 196, 148,
      90, 48, 174, 250, 55, 70, 231, 8, 25, 169, 100, 170, 109, 203, 247, 172,
      68, 133, 22, 191, 91, 194, 207, 210, 77, 78, 4, 97, 17, 226, 27, 96,
      155, 57, 219, 99, 76, 236, 142, 199, 145, 31, 166, 67, 103, 110, 180, 50,
      42, 146, 164, 7, 192, 32, 137, 255, 234, 9, 21, 16, 69, 114, 177, 228,
      33, 249, 223, 175, 46, 108, 183, 39, 41, 143, 163, 125, 220, 217, 102, 150,
      165, 160, 252, 153, 75, 87, 54, 20, 10, 173, 72, 131, 26, 38, 24, 95,
      43, 89, 251, 18, 189, 120, 201, 216, 182, 40, 65, 154, 81, 184, 118, 246,
      229, 94, 200, 53, 61, 85, 245, 233, 161, 254, 221, 124, 3, 83, 104, 49,
      34, 187, 240, 197, 19, 35, 92, 29, 156, 111, 80, 158, 237, 66, 211, 190,
    )

    init {
      // Splits two length-prefixed data blocks into their chunks and unmasks each chunk.
      val strings = arrayOfNulls<String>(31)
      var count = 0
      var data = ""
      var dataLength = "".length
      var chunkLength = 5
      var offset = -1
      var xorKey = 77
      var lastBlock = false
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        for (index in chars.indices) {
          // The mask cycles through seven values by character index and is combined with the
          // block's xorKey before each character is xored.
          val mask = when (index % 7) {
            0 -> 121
            1 -> 79
            2 -> 89
            3 -> 121
            4 -> 18
            5 -> 10
            else -> 3
          }
          chars[index] = (chars[index].code xor (xorKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // The character right after each chunk holds the next chunk's length, and the loop
        // continues while the offset is inside the block.
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        // After the first block, state is reset for the second block with its own key and chunk
        // length, and lastBlock ends the loop after that block is read.
        if (lastBlock) break
        data = ""
        dataLength = "".length
        chunkLength = 2
        offset = -1
        xorKey = 102
        lastBlock = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(31)
    }

    // Decodes the string stored in the slot derived from id and key, caching the result.
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // The slot keeps only the low 16 bits of id xor key xor 0x653 and must fall inside the
      // 31-entry arrays.
      val slot = (id xor key xor 0x653) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Each starting key byte is a byte of seed xor key minus the table shift, wrapped into
        // 0..255: a low byte of 50 with shift 200 gives -150, which becomes 106.
        var even = (mixed and 0xff) - shift
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) {
          odd += 256
        }
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor even).toChar()
            // The next even key byte is the previous one rotated right by 3 within 8 bits, xored
            // with the character just decoded, so each decoded character changes the key for the
            // next even position.
            even = (((even ushr 3) or (even shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[index].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
