/*
 * Connects a thin client session to its host and connects again each time new connection settings
 * arrive. watchConnectionInfo collects a StateFlow of settings. For each value it takes a fresh
 * lifetime from a SequentialLifetimes chain and launches connect under it. connect opens the
 * transport, builds the protocol over its channels and runs the client handshake; on acceptance it
 * attaches the protocol to the session and waits for the session to leave InitialState before
 * calling onConnected. Log and error texts are stored encoded in the companion object, rebuilt by
 * decodeString and cached by slot.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.thisLogger
import com.jetbrains.rd.platform.codeWithMe.client.InitialState
import com.jetbrains.rd.platform.codeWithMe.client.SessionState
import com.jetbrains.rd.platform.codeWithMe.client.handshake.ClientHandshake
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeAccepted
import com.jetbrains.rd.platform.codeWithMe.client.handshake.HandshakeRejected
import com.jetbrains.rd.platform.codeWithMe.client.protocol.setup.ClientProtocolBuilder
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.connection.errors.ConnectionFailedException
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import kotlin.time.Duration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One instance serves one session: the fields below are read from context once, at construction,
 * and every later connect attempt reuses them.
 */
class ThinClientConnector internal constructor(val context: ConnectionInfo) {
    /**
     * Chain of lifetimes rooted in the context's lifetime, so ending the context lifetime also
     * ends every transport lifetime handed out by next().
     */
    private val lifetimes = SequentialLifetimes(context.lifetime())
    private val session = context.session()
    private val clientName = context.session().clientName()
    private val clientId = context.session().clientId()
    private val sessionId = context.launchInfo().sessionId()

    companion object {
        private val LOG = thisLogger()

        // Filled once by the init block with the partly decoded chunks, indexed by the slot that
        // decodeString derives from its id argument.
        private val encodedStrings: Array<String?>
        // Cache of fully decoded texts, parallel to encodedStrings and of the same size 14; a slot
        // stays null until decodeString first asks for it.
        private val decodedStrings = arrayOfNulls<String>(14)

        // Strings are kept encoded in two blocks of length-prefixed chunks and decoded on first use.
        init {
            // First stage of decoding: each chunk is XOR-ed with a 7-step cycling mask combined
            // with a per-block key, and the results are stored in order, one slot per chunk.
            val strings = arrayOfNulls<String>(14)
            var count = 0
            var block = ""
            var blockLength = block.length
            // The first chunk's length is fixed here, because it has no length character in front
            // of it; every later chunk is preceded by one character whose code gives its length.
            var chunkLength = '\''.code
            // Starts at -1 because the loop increments position before reading, so the first
            // substring begins at index 0.
            var position = -1
            var blockKey = 2
            var secondBlock = false
            while (true) {
                // Skips the length character, so the substring starts at the first character of
                // the chunk's payload.
                position++
                val chars = block.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask depends only on index % 7, so index 7 uses the same mask as index
                    // 0, and the block key is XOR-ed in on top of it.
                    val mask = when (index % 7) {
                        0 -> 114
                        1 -> 2
                        2 -> 26
                        3 -> 3
                        4 -> 89
                        5 -> 110
                        else -> 35
                    }
                    chars[index] = (chars[index].code xor (blockKey xor mask)).toChar()
                    index++
                } while (index < chars.size)
                // count advances once per chunk; the order of chunks across both blocks fixes
                // which slot each text lands in.
                strings[count++] = String(chars).intern()
                position += chunkLength
                // When characters remain, the character at position is read as the next chunk's
                // length, and the loop's increment then steps past it.
                if (position < blockLength) {
                    chunkLength = block[position].code
                    continue
                }
                // Only two blocks exist; once the second is used up, decoding stops.
                if (secondBlock) {
                    break
                }
                // The second block is reset with its own key and a fixed chunk length of 5, and
                // position is set back to -1 for the same reason as at the start.
                block = ""
                blockLength = block.length
                chunkLength = 5
                position = -1
                blockKey = 118
                secondBlock = true
            }
            encodedStrings = strings
        }

        // Second decoding stage. id selects the slot, while seed and key set the starting values
        // of two rolling byte keys, one for even positions and one for odd. The result is interned
        // and cached, so repeated calls with the same slot return the same String without decoding
        // again.
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // Only the low 16 bits are kept as the slot index, so id and key must combine to a
            // value below 14 or the array access fails.
            val slot = (id xor key xor 0xfffff7e1.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The low byte of the first encoded character selects one of 256 cases for an
                // offset, which is subtracted from both starting keys.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 0
                    1 -> 120
                    2 -> 236
                    3 -> 183
                    4 -> 150
                    5 -> 103
                    6 -> 80
                    7 -> 160
                    8 -> 1
                    9 -> 208
                    10 -> 252
                    11 -> 255
                    12 -> 57
                    13 -> 181
                    14 -> 213
                    15 -> 164
                    16 -> 127
                    17 -> 111
                    18 -> 173
                    19 -> 218
                    20 -> 182
                    21 -> 172
                    22 -> 156
                    23 -> 216
                    24 -> 154
                    25 -> 184
                    26 -> 171
                    27 -> 222
                    28 -> 136
                    29 -> 148
                    30 -> 248
                    31 -> 223
                    32 -> 106
                    33 -> 73
                    34 -> 2
                    35 -> 12
                    36 -> 135
                    37 -> 175
                    38 -> 209
                    39 -> 67
                    40 -> 128
                    41 -> 174
                    42 -> 139
                    43 -> 45
                    44 -> 247
                    45 -> 227
                    46 -> 7
                    47 -> 22
                    48 -> 102
                    49 -> 194
                    50 -> 58
                    51 -> 131
                    52 -> 91
                    53 -> 244
                    54 -> 123
                    55 -> 6
                    56 -> 89
                    57 -> 239
                    58 -> 177
                    59 -> 30
                    60 -> 46
                    61 -> 38
                    62 -> 31
                    63 -> 122
                    64 -> 78
                    65 -> 228
                    66 -> 142
                    67 -> 145
                    68 -> 191
                    69 -> 17
                    70 -> 11
                    71 -> 134
                    72 -> 54
                    73 -> 52
                    74 -> 66
                    75 -> 190
                    76 -> 189
                    77 -> 132
                    78 -> 155
                    79 -> 85
                    80 -> 201
                    81 -> 207
                    82 -> 47
                    83 -> 114
                    84 -> 16
                    85 -> 237
                    86 -> 149
                    87 -> 23
                    88 -> 59
                    89 -> 24
                    90 -> 196
                    91 -> 197
                    92 -> 245
                    93 -> 234
                    94 -> 3
                    95 -> 44
                    96 -> 33
                    97 -> 74
                    98 -> 242
                    99 -> 214
                    100 -> 195
                    101 -> 163
                    102 -> 199
                    103 -> 125
                    104 -> 233
                    105 -> 204
                    106 -> 159
                    107 -> 126
                    108 -> 37
                    109 -> 77
                    110 -> 113
                    111 -> 92
                    112 -> 104
                    113 -> 119
                    114 -> 206
                    115 -> 70
                    116 -> 53
                    117 -> 40
                    118 -> 98
                    119 -> 205
                    120 -> 141
                    121 -> 26
                    122 -> 121
                    123 -> 202
                    124 -> 25
                    125 -> 138
                    126 -> 68
                    127 -> 215
                    128 -> 192
                    129 -> 87
                    130 -> 212
                    131 -> 79
                    132 -> 18
                    133 -> 229
                    134 -> 240
                    135 -> 19
                    136 -> 153
                    137 -> 152
                    138 -> 36
                    139 -> 198
                    140 -> 249
                    141 -> 147
                    142 -> 165
                    143 -> 180
                    144 -> 99
                    145 -> 146
                    146 -> 226
                    147 -> 107
                    148 -> 65
                    149 -> 220
                    150 -> 51
                    151 -> 158
                    152 -> 29
                    153 -> 110
                    154 -> 238
                    155 -> 167
                    156 -> 130
                    157 -> 56
                    158 -> 151
                    159 -> 179
                    160 -> 75
                    161 -> 84
                    162 -> 35
                    163 -> 109
                    164 -> 48
                    165 -> 250
                    166 -> 105
                    167 -> 101
                    168 -> 63
                    169 -> 219
                    170 -> 90
                    171 -> 97
                    172 -> 116
                    173 -> 243
                    174 -> 211
                    175 -> 42
                    176 -> 100
                    177 -> 71
                    178 -> 15
                    179 -> 241
                    180 -> 32
                    181 -> 62
                    182 -> 221
                    183 -> 143
                    184 -> 203
                    185 -> 88
                    186 -> 5
                    187 -> 235
                    188 -> 187
                    189 -> 162
                    190 -> 115
                    191 -> 217
                    192 -> 200
                    193 -> 41
                    194 -> 64
                    195 -> 60
                    196 -> 225
                    197 -> 193
                    198 -> 118
                    199 -> 14
                    200 -> 43
                    201 -> 49
                    202 -> 253
                    203 -> 169
                    204 -> 124
                    205 -> 96
                    206 -> 4
                    207 -> 246
                    208 -> 168
                    209 -> 176
                    210 -> 251
                    211 -> 61
                    212 -> 95
                    213 -> 144
                    214 -> 39
                    215 -> 140
                    216 -> 232
                    217 -> 224
                    218 -> 83
                    219 -> 27
                    220 -> 9
                    221 -> 170
                    222 -> 112
                    223 -> 20
                    224 -> 82
                    225 -> 76
                    226 -> 69
                    227 -> 137
                    228 -> 28
                    229 -> 8
                    230 -> 86
                    231 -> 34
                    232 -> 94
                    233 -> 161
                    234 -> 186
                    235 -> 129
                    236 -> 21
                    237 -> 231
                    238 -> 230
                    239 -> 178
                    240 -> 254
                    241 -> 72
                    242 -> 188
                    243 -> 133
                    244 -> 166
                    245 -> 108
                    246 -> 55
                    247 -> 50
                    248 -> 81
                    249 -> 10
                    250 -> 210
                    251 -> 13
                    252 -> 117
                    253 -> 185
                    254 -> 93
                    else -> 157
                }
                val mixed = seed xor key
                // Low byte of seed xor key, minus the offset and wrapped into 0..255; for example
                // a low byte of 10 with offset 20 gives -10, then 246.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // Second byte of seed xor key, shifted down into 0..255, then reduced and wrapped
                // the same way as the even key.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and mixes in the decoded character, so
                        // each character changes the key for the next even position. For example,
                        // key 9 with a decoded character 0: 1 or 288 is 289, and 289 and 0xff is
                        // 33.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        // Same rolling update for odd positions, so even and odd characters form
                        // two independent key streams.
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }

    /**
     * Builds one log line from a decoded prefix, clientName, a second decoded fragment and the
     * message, and forwards cause to the companion's LOG.
     */
    private fun logInfo(logger: Logger, message: String, cause: Throwable? = null) {
        // Only the low 32 bits of this value reach decodeString, through toInt().
        val key = 34956914716275L
        LOG.info(
            decodeString(-175895940 - -3862, -175895940 - -8941, key.toInt()) + clientName +
                decodeString(-175895940 - -3863, -175895940 - -7165, key.toInt()) + message,
            cause
        )
    }

    /**
     * Suspends until the session has left InitialState or the handshake has failed. The transport,
     * the protocol and the builder are all bound to transportLifetime, so ending that lifetime
     * ends this attempt.
     */
    internal suspend fun connect(transportLifetime: Lifetime, connectionSettings: ConnectionInfo2) {
        val key = 62275850241639L
        val protocolBuilder = ClientProtocolBuilder(transportLifetime)
        // The channels of the opened transport must be added to the builder before
        // protocolBuilder.connect is called.
        val transportConnection = TransportConnector.connect(transportLifetime, connectionSettings, null)
        protocolBuilder.addChannels(transportConnection.channels())
        // All decodeString arguments in this method are constant expressions; only key is shared
        // between the calls.
        logInfo(LOG, decodeString(1175566830 - 18538, -1175566830 - -(-29911).toChar().code, key.toInt()))
        val protocol = protocolBuilder.connect(transportLifetime)
        LOG.info(
            decodeString(1175566830 - 18537, 1175566830 - (-26255).toChar().code, key.toInt()) + clientName +
                decodeString(1175566830 - 18540, -1175566830 - -(-23138).toChar().code, key.toInt()) + protocol.name
        )
        // The handshake has three outcomes. A rejection throws. An acceptance completes the
        // session setup. A null result closes the protocol's transport and then throws.
        when (ClientHandshake.perform(clientId, ClientInfoProvider.current().handshakeParameters(), protocol)) {
            is HandshakeRejected -> throw ConnectionFailedException(
                session.name + decodeString(1175566830 - 18539, 1175566830 - (-27749).toChar().code, key.toInt())
            )
            is HandshakeAccepted -> {
                LOG.info(
                    session.clientName() +
                        decodeString(1175566830 - 18542, 1175566830 - (-32690).toChar().code, key.toInt()) +
                        clientId.value
                )
                logInfo(
                    LOG,
                    decodeString(1175566830 - 18528, 1175566830 - (-25799).toChar().code, key.toInt()) + protocol.name
                )
                // The protocol is attached before the state wait below, so the session holds the
                // protocol while its state changes.
                session.attachProtocol(protocol)
                logInfo(LOG, decodeString(1175566830 - 18527, 1175566830 - 16228, key.toInt()))
                // Wait until the session leaves its initial state
                session.state().nextValue { isNotInitialState(it) }
                // Runs only after a state other than InitialState has been observed.
                session.onConnected()
            }
            null -> {
                // On a null handshake result the transport is closed explicitly before the
                // exception is raised.
                protocol.transport().close()
                throw ConnectionFailedException(
                    session.name + decodeString(1175566830 - 18541, 1175566830 - 28823, key.toInt())
                )
            }
        }
    }

    /**
     * Returns Nothing because collecting a StateFlow does not complete normally; the call ends
     * only by cancellation or failure.
     */
    internal suspend fun watchConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo2>): Nothing {
        // connect runs as a child of this scope, so an exception it throws fails the scope and
        // stops the collection.
        coroutineScope {
            // A StateFlow emits its current value first and then each distinct new value, so a
            // connect attempt starts at once and again on every change of settings.
            connectionInfoFlow.collect { connectionInfo ->
                val transportLifetime = lifetimes.next()
                // lifetimes.next() ends the lifetime handed out for the previous value before
                // returning a new one, so the previous attempt's transport is torn down as the new
                // attempt starts.
                launch { connect(transportLifetime, connectionInfo) }
            }
        }
    }

    /**
     * Suspends for as long as the launched watcher runs, because coroutineScope waits for its
     * children.
     */
    internal suspend fun monitorConnection(connectionInfoFlow: StateFlow<ConnectionInfo2>, pingTracker: ProtocolPingTracker) {
        coroutineScope {
            launch { watchConnectionInfo(connectionInfoFlow) }
        }
    }

    /**
     * Sends one reconnection-success event to the usage collector. The event carries the
     * connection kind, the session id, the current direct and UI-thread ping values and the
     * duration in whole milliseconds.
     */
    private fun reportReconnection(reconnectionDuration: Duration) {
        val pingTracker = context.pingTracker()

        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
            context.launchInfo().connectionKind(),
            true,
            sessionId,
            pingTracker.pingDirect.value,
            pingTracker.pingUiThread.value,
            reconnectionDuration.inWholeMilliseconds
        )
    }


    /**
     * True for every state except the InitialState object; connect uses it as the condition for
     * its wait on the session state.
     */
    private fun isNotInitialState(state: SessionState): Boolean {
        return state != InitialState
    }

}
