/*
 * Serves one CEF browser resource request by forwarding it through the rd model and streaming the
 * answer back to CEF. processRequest starts a resourceRequest task, and its result, delivered on
 * callbackScheduler, stores responseModel and resumes or cancels CEF through the callback. CEF
 * then reads status, headers, length and redirect through getResponseHeaders and pulls the body
 * through readResponse. readResponse drains a fixed-size ByteBuffer and, once it is empty, asks
 * nextDataChunk for the next chunk. One LifetimeDefinition bounds every pending task and is ended
 * by cancel, while debug messages are built from strings decoded lazily in the companion object.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.fileLogger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import java.nio.ByteBuffer
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

private val LOG = fileLogger()

@Suppress("UnstableApiUsage")
internal class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  // Holds two parallel 31-slot arrays: stringTable is filled once when the class loads, and
  // stringCache is filled slot by slot on first use by decodeString.
  companion object {
    private val stringTable: Array<String?>
    private val stringCache: Array<String?>

    // Splits the encoded source into length-prefixed chunks and unmasks each of them into the string table.
    init {
      val table = arrayOfNulls<String>(31)
      var count = 0
      var source = ""
      var sourceLength = source.length
      var chunkLength = 5
      var pos = -1
      var key = 71
      var secondPart = false
      while (true) {
        pos++
        val chars = source.substring(pos, pos + chunkLength).toCharArray()
        var i = 0
        do {
          // The mask repeats every 7 characters and is combined with the current pass key, so the
          // same character decodes differently at different positions.
          val mask = when (i % 7) { 0 -> 51; 1 -> 115; 2 -> 64; 3 -> 61; 4 -> 27; 5 -> 106; else -> 126 }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
          i++
        }
        while (i < chars.size)
        table[count++] = String(chars).intern()
        pos += chunkLength
        if (pos < sourceLength) {
          // The character right after a chunk gives the length of the next chunk, so each chunk is
          // length-prefixed.
          chunkLength = source[pos].code
          continue
        }
        // There are exactly two passes over two sources, and the second uses its own key and first
        // chunk length before the loop ends.
        if (secondPart) {
          break
        }
        source = ""
        sourceLength = source.length
        chunkLength = 2
        pos = -1
        key = 25
        secondPart = true
      }
      stringTable = table
      // The cache has the same size as the table, so a slot index is valid in both arrays.
      stringCache = arrayOfNulls(31)
    }

    // Decodes the string table entry selected by the arguments once and caches the result.
    private fun decodeString(index: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..30 or the array access
      // throws.
      val slot = (index xor salt xor 0x77b9) and 0xffff
      if (stringCache[slot] == null) {
        val chars = stringTable[slot]!!.toCharArray()
        // The low byte of the first stored character selects an offset from the table, and byte
        // 255 falls through to else.
        val offset = when (chars[0].code and 0xff) {
          0 -> 65; 1 -> 76; 2 -> 124; 3 -> 13; 4 -> 95; 5 -> 209; 6 -> 73; 7 -> 215
          8 -> 190; 9 -> 133; 10 -> 85; 11 -> 49; 12 -> 111; 13 -> 151; 14 -> 103; 15 -> 64
          16 -> 182; 17 -> 237; 18 -> 47; 19 -> 172; 20 -> 147; 21 -> 113; 22 -> 187; 23 -> 129
          24 -> 161; 25 -> 114; 26 -> 179; 27 -> 44; 28 -> 11; 29 -> 6; 30 -> 165; 31 -> 229
          32 -> 72; 33 -> 195; 34 -> 246; 35 -> 27; 36 -> 204; 37 -> 14; 38 -> 122; 39 -> 130
          40 -> 127; 41 -> 118; 42 -> 247; 43 -> 86; 44 -> 254; 45 -> 255; 46 -> 54; 47 -> 132
          48 -> 35; 49 -> 30; 50 -> 231; 51 -> 220; 52 -> 171; 53 -> 25; 54 -> 20; 55 -> 137
          56 -> 121; 57 -> 40; 58 -> 66; 59 -> 230; 60 -> 225; 61 -> 141; 62 -> 98; 63 -> 56
          64 -> 12; 65 -> 9; 66 -> 119; 67 -> 131; 68 -> 238; 69 -> 53; 70 -> 21; 71 -> 188
          72 -> 109; 73 -> 163; 74 -> 216; 75 -> 31; 76 -> 112; 77 -> 52; 78 -> 1; 79 -> 243
          80 -> 197; 81 -> 210; 82 -> 155; 83 -> 50; 84 -> 192; 85 -> 236; 86 -> 105; 87 -> 207
          88 -> 148; 89 -> 38; 90 -> 221; 91 -> 166; 92 -> 79; 93 -> 78; 94 -> 106; 95 -> 214
          96 -> 104; 97 -> 198; 98 -> 228; 99 -> 45; 100 -> 48; 101 -> 200; 102 -> 134; 103 -> 199
          104 -> 211; 105 -> 101; 106 -> 58; 107 -> 181; 108 -> 60; 109 -> 108; 110 -> 136; 111 -> 92
          112 -> 42; 113 -> 24; 114 -> 240; 115 -> 82; 116 -> 120; 117 -> 250; 118 -> 5; 119 -> 185
          120 -> 153; 121 -> 107; 122 -> 218; 123 -> 138; 124 -> 159; 125 -> 177; 126 -> 142; 127 -> 191
          128 -> 206; 129 -> 80; 130 -> 245; 131 -> 203; 132 -> 226; 133 -> 249; 134 -> 183; 135 -> 252
          136 -> 71; 137 -> 223; 138 -> 208; 139 -> 83; 140 -> 145; 141 -> 150; 142 -> 84; 143 -> 37
          144 -> 235; 145 -> 63; 146 -> 2; 147 -> 158; 148 -> 233; 149 -> 8; 150 -> 67; 151 -> 91
          152 -> 241; 153 -> 89; 154 -> 77; 155 -> 18; 156 -> 34; 157 -> 144; 158 -> 201; 159 -> 115
          160 -> 43; 161 -> 41; 162 -> 117; 163 -> 39; 164 -> 149; 165 -> 162; 166 -> 26; 167 -> 125
          168 -> 23; 169 -> 205; 170 -> 248; 171 -> 69; 172 -> 81; 173 -> 189; 174 -> 213; 175 -> 167
          176 -> 244; 177 -> 19; 178 -> 193; 179 -> 116; 180 -> 33; 181 -> 143; 182 -> 7; 183 -> 74
          184 -> 168; 185 -> 157; 186 -> 180; 187 -> 46; 188 -> 28; 189 -> 0; 190 -> 4; 191 -> 3
          192 -> 146; 193 -> 224; 194 -> 194; 195 -> 239; 196 -> 232; 197 -> 160; 198 -> 110; 199 -> 126
          200 -> 140; 201 -> 22; 202 -> 227; 203 -> 96; 204 -> 152; 205 -> 87; 206 -> 222; 207 -> 123
          208 -> 59; 209 -> 15; 210 -> 169; 211 -> 102; 212 -> 253; 213 -> 242; 214 -> 57; 215 -> 156
          216 -> 100; 217 -> 164; 218 -> 51; 219 -> 61; 220 -> 55; 221 -> 154; 222 -> 94; 223 -> 36
          224 -> 62; 225 -> 16; 226 -> 75; 227 -> 10; 228 -> 128; 229 -> 170; 230 -> 219; 231 -> 32
          232 -> 184; 233 -> 202; 234 -> 97; 235 -> 90; 236 -> 93; 237 -> 251; 238 -> 139; 239 -> 176
          240 -> 68; 241 -> 217; 242 -> 175; 243 -> 178; 244 -> 186; 245 -> 29; 246 -> 135; 247 -> 173
          248 -> 212; 249 -> 70; 250 -> 234; 251 -> 174; 252 -> 88; 253 -> 17; 254 -> 99
          else -> 196
        }
        val mix = seed xor salt
        // Keys are the low and high bytes of seed xor salt minus the offset, wrapped into 0..255.
        // For example, a low byte of 10 with offset 65 gives -55, and adding 256 gives 201.
        var evenKey = (mix and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mix and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys. After each character, its key is
        // rotated right by 3 within 8 bits and xored with the decoded character, so for example a
        // key of 1 rotates to 32 before the xor.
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
        // Caching means each slot is decoded only the first time it is asked for.
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }
  }

  private val lifetime = LifetimeDefinition()
  // Assigned only when the request task succeeds, and getResponseHeaders and readResponse read it
  // after CEF has been resumed.
  private lateinit var responseModel: RdCefResponse

  // The registry value is in KiB, defaults to 16, and is limited to 1..1024, so the buffer holds
  // from 1 KiB to 1 MiB.
  private val packetSize: Int = Registry.intValue(decodeString(-1458940170 - 30465, 1458940170 + 23176, 35573755127886L.toInt()), 16, 1, 1024) * 1024
  // Flipping a fresh buffer sets its limit to 0, so remaining() starts at 0 and the first
  // readResponse requests a chunk.
  private val buffer: ByteBuffer = ByteBuffer.allocate(packetSize).flip()

  /**
   * Indicates whether the next read result returns empty data
   */
  private var eof: Boolean = false

  @Suppress("DialogTitleCapitalization")
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    // Messages are passed as lambdas, so concatenation happens only when debug logging is on.
    log { decodeString(-1635229320 - -18744, 1635229320 - 21288, 39769761963289L.toInt()) + request }
    val resourceRequest = RdCefResourceRequest(request.toModel(), frame)
    // The task is bound to lifetime and its result is handled on callbackScheduler; returning true
    // tells CEF to wait for the callback.
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, resourceRequest) {
      it.processRequestResult(callback)
    }
    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decodeString(-692633545, -692628482, 66030134572955L.toInt()) }

    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType

    // If header names repeat, associate keeps the last value for each name.
    response.setHeaderMap(responseModel.headers.associate { header ->
      header.name to header.value
    })

    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  @Suppress("DialogTitleCapitalization")
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    val remaining = buffer.remaining()
    if (remaining > 0) {
      // At most the buffered amount is copied; for example, a request for 4096 bytes with 1000
      // buffered copies 1000.
      val bytesToCopy = bytesToRead.coerceAtMost(remaining)
      buffer.get(dataOut, 0, bytesToCopy)
      bytesRead.set(bytesToCopy)
      log {
        decodeString(1745366180, 1745382528, 40400207764235L.toInt()) + bytesToCopy +
        decodeString(1745366181, -1745371953, 40400207764235L.toInt())
      }
      return true
    }

    bytesRead.set(0)
    // Returning false with bytesRead 0 tells CEF the body is finished.
    if (eof) {
      log { decodeString(-475747975, 475738913, 123471244091096L.toInt()) }
      return false
    }

    // Clearing resets position to 0 and limit to capacity, so the next chunk is written from the
    // start. The capacity is sent as the largest chunk wanted.
    buffer.clear()
    log { decodeString(1272558630 - 20509, -1272518143, 69231850361769L.toInt()) }
    // Returning true with bytesRead 0 makes CEF wait for the callback and then call readResponse
    // again.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) {
      it.readResponseResult(callback)
    }
    return true
  }

  override fun cancel() {
    log { decodeString(-704108040 - -20968, -704108040 - -20309, 43477249821767L.toInt()) }
    // Ending the lifetime drops pending resourceRequest and nextDataChunk tasks bound to it.
    lifetime.terminate()
  }

  // Every message is prefixed with browserId and requestId so that concurrent requests can be told
  // apart.
  private fun log(messageProvider: () -> String) {
    if (LOG.isDebugEnabled) {
      LOG.debug(decodeString(1243906523, 1243936816, 16846105671279L.toInt()) + browserId +
                decodeString(1243906520, 1243934722, 16846105671279L.toInt()) + requestId +
                decodeString(1243906521, -1243907733, 16846105671279L.toInt()) + messageProvider())
    }
  }

  private fun RdTaskResult<RdCefResponse>.processRequestResult(callback: CefCallback) {
    when (this) {
      is RdTaskResult.Success -> {
        responseModel = value
        log { decodeString(2036958870 - 30633, -2036958870 - -2513, 71809595177285L.toInt()) + responseModel.printToString() }
        // A negative status from the other side is treated as a failed request.
        if (responseModel.status < 0) {
          callback.cancel()
        }
        else {
          callback.Continue()
        }
      }
      is RdTaskResult.Cancelled -> {
        log { decodeString(1237562940 + 2955, 1237562940 + 3681, 76838202488428L.toInt()) }
        callback.cancel()
      }
      is RdTaskResult.Fault -> {
        log { decodeString(-634306087, -634320812, 124128215512691L.toInt()) }
        callback.cancel()
      }
    }
  }

  private fun RdTaskResult<ByteArray>.readResponseResult(callback: CefCallback) {
    when (this) {
      is RdTaskResult.Success -> {
        buffer.put(value)
        // A chunk that does not fill the buffer is the last one
        eof = buffer.hasRemaining()
        // Flipping sets the limit to the bytes just written and the position to 0, ready for
        // readResponse.
        buffer.flip()
        log { decodeString(-1906731579, -1906714439, 59517750076006L.toInt()) + eof }
        callback.Continue()
      }
      is RdTaskResult.Cancelled -> {
        log { decodeString(-708957630 - 31678, 708957630 + 32131, 135969365678374L.toInt()) }
        // Any cancelled or failed chunk fetch aborts the whole response through the callback.
        callback.cancel()
      }
      is RdTaskResult.Fault -> {
        log { decodeString(926715450, -926739238, 64455500954015L.toInt()) }
        callback.cancel()
      }
    }
  }

}
