/*
 * Keeps a thin-client session connected by running a full connection attempt each time the
 * connection settings flow yields a value. Each attempt gets a new lifetime from a
 * SequentialLifetimes chain under the host connection, so starting one terminates everything bound
 * to the one before. connect builds the transport and negotiation, gets a handshake, asks for a
 * lobby response, and then either throws RetryTimeoutException or installs the handshake and waits
 * for the state to change. Attempts that return are timed and reported with current ping values,
 * and log texts come from a companion string table decoded on first use and cached per slot.
 */
package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.S.K.D
import com.intellij.platform.split.connection.S.K.U
import com.intellij.platform.split.connection.S.K.x
import com.intellij.platform.split.connection.S.S.U.k
import com.intellij.platform.split.connection.S.Z
import com.intellij.platform.split.connection.v.H
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.exceptions.RetryTimeoutException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlin.time.Duration
import kotlin.time.measureTime
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Wraps one Connection. The name, client id and session id below are read once here, so later
 * changes to them on the host are not seen.
 */
class SessionReconnector private constructor(val host: Connection) {

  /**
   * Nested in host.lifetime. Each next() terminates the lifetime it handed out before, and all of
   * them end when the host's lifetime ends.
   */
  private val reconnectLifetimes = SequentialLifetimes(host.lifetime)
  private val connectionModel = host.connectionModel
  private val clientName: String = host.connectionModel.v()
  private val frontendClientId: ClientId = host.connectionModel.clientId()
  private val sessionId: String = host.sessionInfo.V()

  /**
   * Places clientName between two table entries ahead of message and writes it at info level
   * through the companion LOG, passing cause along.
   */
  private fun Logger.logInfo(message: String, cause: Throwable? = null) {
    // The Long-to-Int conversion keeps only the low 32 bits, which become the seed for every
    // decryptString call in this method.
    val stringKey = 102480988713093L.toInt()
    LOG.info(
      decryptString(-1225897710 - 25573, 1225897710 + 43948, stringKey) + clientName +
        decryptString(-1225897710 - 25574, 1225897710 + 27624, stringKey) + message,
      cause
    )
  }

  private suspend fun connect(
    transportLifetime: Lifetime,
    connectionSettings: ConnectionUrl,
  ) {
    val stringKey = 118390147766382L.toInt()

    // Bound to the attempt's lifetime, like the transport, so both are ended by the next
    // reconnectLifetimes.next() call.
    val negotiation = k(transportLifetime)
    val transport = ConnectionEstablisher.establish(transportLifetime, connectionSettings, null)
    val channels = transport.v()
    negotiation.v(channels)
    LOG.logInfo(decryptString(-625728180 - 38792, 625728180 + 23495, stringKey))

    // Suspends until negotiation over the channels handed in above produces a handshake.
    val handshake = negotiation.v(transportLifetime)
    LOG.info(
      decryptString(-625728180 - 38791, -625728180 - 32438, stringKey) + clientName +
        decryptString(-625728180 - 38794, 625728180 + 29906, stringKey) + handshake.name
    )

    val lobbyResponse = x.v(
      frontendClientId, ClientContext.current().clientInfo(), handshake
    )

    // The outcome decides the attempt. D and null throw, and only U returns normally, after the
    // model has left Z.U.
    when (lobbyResponse) {
      is D -> {
        // No catch is shown here or in the callers in this class, so this exception leaves collect
        // and ends reconnectOnSettingsChange.
        throw RetryTimeoutException(connectionModel.name + decryptString(-625728180 - 38793, -625728180 - 13367, stringKey))
      }
      is U -> {
        LOG.info(connectionModel.v() + decryptString(-625728180 - 38796, -625728180 - 12784, stringKey) + frontendClientId.value)
        LOG.logInfo(decryptString(-625728180 - 38782, 625728180 + 15614, stringKey) + handshake.name)
        // The handshake is installed before the wait below, so the state change being awaited can
        // follow from it.
        connectionModel.v(handshake)
        LOG.logInfo(decryptString(-625728180 - 38781, 625728180 + 16528, stringKey))

        // Suspend until the connection leaves the Z.U state
        connectionModel.state().nextValue { lifetimeInfo: com.intellij.platform.split.connection.S.Y -> lifetimeInfo != Z.U }
        // Reached only once the state is no longer Z.U. connect, and so the measured duration,
        // includes that wait.
        connectionModel.S()
      }
      null -> {
        // Unlike the D branch, this branch acts on the handshake's v() before throwing.
        handshake.v().Y()
        throw RetryTimeoutException(connectionModel.name + decryptString(-625728180 - 38795, -625728180 - 23519, stringKey))
      }
    }
  }

  /**
   * Returns Nothing because StateFlow.collect never completes normally; this ends only by
   * exception or cancellation. Values are handled one at a time, and StateFlow conflates, so
   * settings that change several times during one connect lead to a single later attempt with the
   * latest value.
   */
  private suspend fun reconnectOnSettingsChange(
    connectionInfoFlow: StateFlow<ConnectionUrl>,
  ): Nothing {
    coroutineScope {
      connectionInfoFlow.collect { connectionSettings ->
        val reconnectionDuration = measureTime {
          // next() is taken inside measureTime, so ending the previous attempt's lifetime is
          // counted in the duration.
          connect(reconnectLifetimes.next(), connectionSettings)
        }
        // Reached only when connect returns, which happens only in the U branch.
        reportReconnection(reconnectionDuration)
      }
    }
  }

  /**
   * Runs reconnectOnSettingsChange in a child scope and, like it, ends only by exception or
   * cancellation.
   */
  private suspend fun maintainConnection(
    connectionInfoFlow: StateFlow<ConnectionUrl>,
    pingTracker: ProtocolPingTracker,
  ): Nothing {
    coroutineScope {
      reconnectOnSettingsChange(connectionInfoFlow)
    }
  }

  /**
   * Ping values are read at report time, not during the attempt. The duration is truncated to
   * whole milliseconds, so 1999.7 ms becomes 1999.
   */
  private fun reportReconnection(reconnectionDuration: Duration) {
    val unstableMetrics = host.pingTracker

    // The second argument is the constant true for every report.
    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
      host.sessionInfo.S(),
      true,
      sessionId,
      unstableMetrics.pingDirect.value,
      unstableMetrics.pingUiThread.value,
      reconnectionDuration.inWholeMilliseconds,
      H.v(host.sessionInfo),
    )
  }

  companion object {
    /**
     * Filled once by init with 14 entries, one per slot.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Same size as encryptedStrings; a slot stays null until decryptString first decodes it.
     */
    private val decryptedStrings: Array<String?>

    // Decodes the length-prefixed string table blobs
    init {
      // The table is fixed at 14 entries, so the two blobs together must not hold more segments
      // than that.
      val strings = arrayOfNulls<String>(14)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      // Applies to the first segment only. Each later length is read from the character that
      // precedes its segment.
      var segmentLength = 39
      // Starts at -1 because the loop increments before reading: the first segment begins at 0,
      // and later segments begin just past their length character.
      var offset = -1
      var xorKey = 40
      var lastBlob = false
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + segmentLength).toCharArray()
        for (j in chars.indices) {
          // The mask cycles through seven values by position within the segment, so characters 0
          // and 7 share one.
          val mask = when (j % 7) {
            0 -> 82
            1 -> 49
            2 -> 105
            3 -> 21
            4 -> 48
            5 -> 108
            else -> 64
          }
          // Each character is XORed with the blob's key combined with the position mask.
          chars[j] = (chars[j].code xor (xorKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += segmentLength
        // More data remains in this blob, so the character at offset gives the next segment's
        // length.
        if (offset < blobLength) {
          segmentLength = blob[offset].code
          continue
        }
        // Stops after the second blob is used up; otherwise switches to it with its own first
        // length and key.
        if (lastBlob) break
        blob = ""
        blobLength = blob.length
        segmentLength = 5
        offset = -1
        xorKey = 45
        lastBlob = true
      }
      // Assigned after the loop so that both vals are set exactly once.
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(14)
    }

    /**
     * Shared by every instance and used both by logInfo and by the direct LOG.info calls.
     */
    private val LOG = Logger.getInstance(Companion::class.java)

    // Lazily decrypts and caches an entry of the string table
    private fun decryptString(slotKey: Int, charKey: Int, seed: Int): String {
      // Only the low 16 bits are kept, so a combined value of 0x12345 gives 0x2345; the result
      // must fall in 0..13, or the array access throws.
      val slot = (slotKey xor seed xor 0x55a8) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character selects the shift from a 256-entry table.
        // That character is itself decoded later in the loop.
        val shift = when (chars[0].code and 0xff) {
          0 -> 104
          1 -> 89
          2 -> 207
          3 -> 197
          4 -> 251
          5 -> 80
          6 -> 183
          7 -> 138
          8 -> 90
          9 -> 98
          10 -> 247
          11 -> 74
          12 -> 15
          13 -> 84
          14 -> 43
          15 -> 173
          16 -> 233
          17 -> 228
          18 -> 35
          19 -> 37
          20 -> 171
          21 -> 85
          22 -> 187
          23 -> 216
          24 -> 2
          25 -> 145
          26 -> 32
          27 -> 201
          28 -> 105
          29 -> 185
          30 -> 184
          31 -> 255
          32 -> 63
          33 -> 83
          34 -> 3
          35 -> 235
          36 -> 64
          37 -> 150
          38 -> 178
          39 -> 246
          40 -> 163
          41 -> 161
          42 -> 174
          43 -> 44
          44 -> 213
          45 -> 109
          46 -> 101
          47 -> 75
          48 -> 208
          49 -> 8
          50 -> 69
          51 -> 88
          52 -> 95
          53 -> 236
          54 -> 134
          55 -> 117
          56 -> 240
          57 -> 189
          58 -> 182
          59 -> 167
          60 -> 148
          61 -> 21
          62 -> 141
          63 -> 169
          64 -> 66
          65 -> 177
          66 -> 9
          67 -> 144
          68 -> 50
          69 -> 57
          70 -> 132
          71 -> 196
          72 -> 191
          73 -> 55
          74 -> 1
          75 -> 219
          76 -> 151
          77 -> 31
          78 -> 181
          79 -> 155
          80 -> 11
          81 -> 60
          82 -> 157
          83 -> 165
          84 -> 149
          85 -> 40
          86 -> 78
          87 -> 238
          88 -> 94
          89 -> 234
          90 -> 248
          91 -> 0
          92 -> 180
          93 -> 111
          94 -> 225
          95 -> 106
          96 -> 156
          97 -> 198
          98 -> 147
          99 -> 245
          100 -> 200
          101 -> 222
          102 -> 125
          103 -> 224
          104 -> 68
          105 -> 72
          106 -> 30
          107 -> 221
          108 -> 249
          109 -> 107
          110 -> 176
          111 -> 56
          112 -> 17
          113 -> 203
          114 -> 70
          115 -> 143
          116 -> 81
          117 -> 47
          118 -> 164
          119 -> 179
          120 -> 215
          121 -> 10
          122 -> 237
          123 -> 168
          124 -> 226
          125 -> 146
          126 -> 48
          127 -> 232
          128 -> 28
          129 -> 152
          130 -> 19
          131 -> 123
          132 -> 135
          133 -> 87
          134 -> 18
          135 -> 162
          136 -> 172
          137 -> 77
          138 -> 136
          139 -> 49
          140 -> 14
          141 -> 205
          142 -> 227
          143 -> 39
          144 -> 29
          145 -> 239
          146 -> 230
          147 -> 38
          148 -> 126
          149 -> 115
          150 -> 61
          151 -> 99
          152 -> 217
          153 -> 41
          154 -> 22
          155 -> 194
          156 -> 76
          157 -> 65
          158 -> 27
          159 -> 36
          160 -> 137
          161 -> 52
          162 -> 204
          163 -> 218
          164 -> 116
          165 -> 118
          166 -> 97
          167 -> 139
          168 -> 166
          169 -> 110
          170 -> 114
          171 -> 211
          172 -> 206
          173 -> 131
          174 -> 58
          175 -> 73
          176 -> 128
          177 -> 82
          178 -> 129
          179 -> 160
          180 -> 231
          181 -> 96
          182 -> 62
          183 -> 193
          184 -> 120
          185 -> 220
          186 -> 210
          187 -> 45
          188 -> 46
          189 -> 190
          190 -> 112
          191 -> 186
          192 -> 121
          193 -> 34
          194 -> 79
          195 -> 199
          196 -> 229
          197 -> 113
          198 -> 212
          199 -> 130
          200 -> 71
          201 -> 192
          202 -> 42
          203 -> 253
          204 -> 93
          205 -> 142
          206 -> 51
          207 -> 26
          208 -> 127
          209 -> 7
          210 -> 252
          211 -> 24
          212 -> 103
          213 -> 244
          214 -> 154
          215 -> 241
          216 -> 53
          217 -> 140
          218 -> 16
          219 -> 33
          220 -> 20
          221 -> 214
          222 -> 209
          223 -> 108
          224 -> 175
          225 -> 102
          226 -> 170
          227 -> 195
          228 -> 12
          229 -> 250
          230 -> 5
          231 -> 91
          232 -> 188
          233 -> 243
          234 -> 159
          235 -> 23
          236 -> 100
          237 -> 92
          238 -> 223
          239 -> 133
          240 -> 59
          241 -> 86
          242 -> 153
          243 -> 158
          244 -> 4
          245 -> 202
          246 -> 242
          247 -> 124
          248 -> 25
          249 -> 119
          250 -> 6
          251 -> 122
          252 -> 67
          253 -> 54
          254 -> 254
          else -> 13
        }
        // evenKey comes from the low byte of charKey xor seed and oddKey from the byte above it,
        // each reduced by shift and wrapped into 0..255. A low byte of 16 with shift 40 gives -24,
        // then 232.
        val mixed = charKey xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys. After each character, its key is
        // rotated right by 3 within 8 bits (1 becomes 32) and XORed with the decoded character, so
        // each output depends on the earlier ones of the same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Cached interned, so later calls for this slot return the same instance without decoding
        // again.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
