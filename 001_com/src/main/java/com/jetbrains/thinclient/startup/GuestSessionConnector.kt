/*
 * Connects this guest client to a session server at serverUri and returns the session description
 * together with the connection being established. The constructor requests join info once and
 * caches it. The connect method then resolves STUN servers from that info, keeps only the
 * transports this client can run, and may discover a public QUIC endpoint over STUN. It then opens
 * a session that carries that endpoint and starts one attempt for each remaining transport on a
 * shared ConnectionAttempts. Log texts come from a companion table of encoded strings that are
 * decoded on first use and cached by slot.
 */
package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.z.m
import com.intellij.ide.users.LocalUserSettings
import com.intellij.openapi.application.ApplicationInfo
import com.intellij.remoteDev.connection.JetbrainsClientDownloadInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.v.A
import com.jetbrains.codeWithMe.v.M
import com.jetbrains.codeWithMe.v.o
import com.jetbrains.codeWithMe.v.r
import com.jetbrains.codeWithMe.v.v
import com.jetbrains.codeWithMe.v.zQ
import com.jetbrains.codeWithMe.v.zV
import com.jetbrains.codeWithMe.v.zl
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.platform.codeWithMe.network.CwmStunUtil
import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicConnectionInfo
import com.jetbrains.rd.platform.codeWithMe.network.quic.Quiche
import com.jetbrains.rd.platform.codeWithMe.network.quic.StunConnector
import com.jetbrains.rd.platform.codeWithMe.network.quic.StunTurnUrl
import com.jetbrains.rd.platform.codeWithMe.v.D
import com.jetbrains.rd.platform.codeWithMe.v.v.v.z
import com.jetbrains.rd.platform.codeWithMe.z.F
import com.jetbrains.rd.platform.codeWithMe.z.H
import com.jetbrains.rd.platform.codeWithMe.z.N
import com.jetbrains.rd.platform.codeWithMe.z.b
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.string.printToString
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.startup.connection.ConnectionAttempts
import com.jetbrains.thinclient.startup.errors.ConnectionException
import com.jetbrains.thinclient.startup.transport.ConnectionFactory

import java.net.InetSocketAddress
import java.net.URI

/**
 * Properties initialise in declaration order, and joinInfo calls sessionFactory, so sessionFactory
 * must stay declared first.
 */
class GuestSessionConnector(val serverUri: URI): N {
  /**
   * One factory built from serverUri is reused for the join-info request and for openSession.
   */
  private val sessionFactory: m = com.intellij.codeWithMe.z.F.f.z(serverUri)
  /**
   * Computed during construction, so creating this object blocks on the request, and doing so on
   * the dispatch thread fails the assertion below.
   */
  private val joinInfo: r = run {
    val seed = 91881687853072L
    application.assertIsNonDispatchThread()

    // The request carries this IDE's build string and the value of M.z.z(), the same pair that
    // openSession sends later.
    val joinInfo = sessionFactory.z(zl(ApplicationInfo.getInstance().build.toString(),
                                       com.intellij.codeWithMe.z.M.z.z()))
    ConnectionLog.logger().info(decrypt(-547504184, -547493913, seed.toInt()) + joinInfo)
    joinInfo
  }

  /**
   * Reads only the cached joinInfo, so calling this makes no new request.
   */
  override fun z(): JetbrainsClientDownloadInfo =
    JetbrainsClientDownloadInfo(joinInfo.f(), joinInfo.S(), joinInfo.O(), joinInfo.v())

  override suspend fun z(
    uri: URI,
    parentLifetime: Lifetime,
    joinResponseConsumer: A.() -> Unit,
    sessionTokenConsumer: zQ.() -> Unit
  ): b {
    val seed = 45249720440082L
    // A missing server list is treated as empty, which later disables Peer2PeerQuic and skips STUN
    // discovery.
    val stunServers = (joinInfo.z() ?: emptyList<zV>()).toStunServers()

    // Keeps only the features the join info advertises and this client can run. For example,
    // advertised {DirectTcp, Peer2PeerQuic} with no STUN servers yields {DirectTcp}.
    val enabledFeatures = selectEnabledFeatures(selectEnabledFeatures(joinInfo.v(), stunServers), stunServers)
    val directTcp         = enabledFeatures.contains(M.DirectTcp)
    val peer2PeerQuic     = enabledFeatures.contains(M.Peer2PeerQuic)
    val wsRelay           = enabledFeatures.contains(M.WsRelay)
    val turnRelayQuic     = enabledFeatures.contains(M.TurnRelayQuic)
    ConnectionLog.logger().info(buildString {
      appendLine(decrypt(-2054995253, 2054985053, seed.toInt()))
      appendLine(decrypt(-2054995250, -2054994668, seed.toInt()) + directTcp)
      appendLine(decrypt(-2054995263, 2054981371, seed.toInt()) + peer2PeerQuic)
      appendLine(decrypt(-2054995262, 2055010896, seed.toInt()) + wsRelay)
      append(decrypt(-2054995261, -2054988130, seed.toInt()) + turnRelayQuic)
    })

    // The nested lifetime owns the datagram socket, so the socket is released when parentLifetime
    // terminates.
    val p2pConnectionInfo = if (stunServers.isNotEmpty()) {
      getP2pConnectionInfo(parentLifetime.createNested(), stunServers)
    } else null
    // Null when there are no servers or discovery returned nothing; openSession then sends no QUIC
    // endpoint.
    val clientQuicEndpoint =  p2pConnectionInfo?.quicEndpoint
    ConnectionLog.logger().debug(decrypt(-2054995260, -2054996310, seed.toInt()) + clientQuicEndpoint.printToString())

    // The local user name is sent only when the server advertises M.UserNames; otherwise it stays
    // null.
    val clientUserName = if (joinInfo.v().contains(M.UserNames)) {
      LocalUserSettings.userName
    } else null

    // The session is opened after discovery so the endpoint can be included. The consumer sees the
    // join response before any transport starts.
    val joinResponse = openSession(clientQuicEndpoint, clientUserName, joinResponseConsumer)
    // joinResponse.C() is passed as the session id; a ConnectionException here surfaces as H.
    val connection = createConnection(uri, joinResponse.C())
    // Every enabled transport is started against the same connection in this order: peer-to-peer
    // QUIC, TURN relay, WebSocket relay, then direct TCP.
    val session = ConnectionAttempts()
    if (peer2PeerQuic) {
      // p2pConnectionInfo is passed as it stands, so it can be null when STUN servers existed but
      // discovery returned nothing.
      session.connectPeer2PeerQuic(parentLifetime, p2pConnectionInfo, joinResponse.p(), connection)
    }
    if (turnRelayQuic) {
      session.connectTurnRelayQuic(parentLifetime, joinResponse.z()?.v(), clientQuicEndpoint, connection)
    }
    if (wsRelay) {
      session.connectWsRelay(parentLifetime, joinResponse.v(), connection)
    }
    if (directTcp) {
      // Each entry's v() string is parsed with URI.create, which throws IllegalArgumentException
      // on a malformed string.
      session.connectDirectTcp(parentLifetime, joinResponse.v().map { URI.create(it.v()) }, connection)
    }
    // The handler forwards a token built from joinResponse.C() to sessionTokenConsumer each time
    // it runs.
    val tokenHandler = D { sessionTokenConsumer(zQ(joinResponse.C())) }
    return b(
      F(joinResponse.C(),
        uri,
        joinResponse.f(),
        joinInfo.f(),
        joinResponse.z(),
        joinResponse.z()?.v(),
        joinResponse,
        tokenHandler),
      session.connection()
    )
  }

  /**
   * Logs the raw entries, copies each entry's three fields into a new zV, and then lets
   * CwmStunUtil.filterSimpleStunServers choose the usable STUN URLs.
   */
  private fun List<zV>.toStunServers(): List<StunTurnUrl> {
    val seed = 86187585343119L
    ConnectionLog.logger().info(decrypt(476617050, -476629028, seed.toInt()) +
                                this.joinToString(separator = decrypt(476617051, -476611315, seed.toInt())))
    val stunServers = map {
      zV(it.v(),
         it.d(),
         it.z())
    }.let {
      CwmStunUtil.filterSimpleStunServers(it)
    }
    ConnectionLog.logger().info(decrypt(476617029, 476628383, seed.toInt()) + stunServers.joinToString(" "))
    return stunServers
  }

  /**
   * Walks the advertised set once. DirectTcp and WsRelay are kept as they are. TurnRelayQuic needs
   * the Quiche library, and Peer2PeerQuic also needs at least one STUN server. Any other value,
   * such as UserNames, is dropped. For example, {TurnRelayQuic, WsRelay, UserNames} without Quiche
   * gives {WsRelay}.
   */
  private fun selectEnabledFeatures(
    enabledFeatures: Set<M>,
    stunServers: List<StunTurnUrl>): Set<M> {

    val result = mutableSetOf<M>()
    for (m in enabledFeatures) {
      when (m) {
        M.DirectTcp -> {
          if (enabledFeatures.contains(M.DirectTcp)) {
            result += m
          }
        }
        M.Peer2PeerQuic-> {
          if (enabledFeatures.contains(M.Peer2PeerQuic)) {
            if (Quiche.isAvailable()
                && stunServers.isNotEmpty())
              result += m
          }
        }
        M.TurnRelayQuic-> {
          if (enabledFeatures.contains(M.TurnRelayQuic)) {
            if (Quiche.isAvailable())
              result += m
          }
        }
        M.WsRelay -> {
          if (enabledFeatures.contains(M.WsRelay)) {
            result += m
          }
        }
        else -> { }
      }
    }
    return result
  }

  /**
   * Binds a datagram socket to p2pLifetime and asks StunConnector for the address the STUN servers
   * saw. Any Throwable is logged and turned into null, so the caller never receives an exception
   * from this method.
   */
  private suspend fun getP2pConnectionInfo(p2pLifetime: LifetimeDefinition,
                                           stunTurnServers: List<StunTurnUrl>
  ): QuicConnectionInfo? {
    val seed = 43942991592211L
    try {
      val socket = DatagramSocketWrapper(p2pLifetime)
      // Only logs; the socket itself is tied to the same lifetime through its constructor.
      p2pLifetime.onTermination {
        ConnectionLog.logger().info("Datagram socket is closed")
      }

      val clientQuicAddress: InetSocketAddress? = StunConnector.getStunnedAddress(
        p2pLifetime,
        stunTurnServers,
        socket
      )
      if (clientQuicAddress == null) {
        return null
      }
      val clientQuicEndpoint = decrypt(1181183192, -1181184403, seed.toInt()) +
                               clientQuicAddress.hostString + ":" + clientQuicAddress.port
      // Hands the same socket that answered the STUN query on to the caller together with its
      // address and lifetime.
      return QuicConnectionInfo(p2pLifetime, clientQuicAddress, clientQuicEndpoint, socket)
    }
    catch (e: Throwable) {
      ConnectionLog.logger().info(decrypt(1181183195, -1181185735, seed.toInt()))
      return null
    }
  }

  /**
   * Sends the open-session request, strips disallowed characters from the returned names, derives
   * the join response from the reply, passes it to the consumer and returns it.
   */
  private fun openSession(
    clientQuicEndpoint: String?,
    clientUserMoniker: String?,
    joinResponseConsumer: A.() -> Unit): A {

    val seed = 118318878598689L
    ConnectionLog.logger().info(decrypt(1119531503, 1119522337, seed.toInt()) + sessionFactory.z().printToString() +
                                decrypt(1119531502, -1119537425, seed.toInt()) + clientQuicEndpoint)

    // Optional values are wrapped in o only when present; the fourth argument is always an empty
    // list.
    val openSessionResponse = sessionFactory.z(
      v(ApplicationInfo.getInstance().build.toString(),
        com.intellij.codeWithMe.z.M.z.z(),
        clientQuicEndpoint?.let { o(it) },
        emptyList(),
        clientUserMoniker?.let { o(it) })
    )

    // Every character matching RdConstants.notAllowedNameCharactersRegex is removed; a missing
    // name stays null rather than becoming empty.
    val name = openSessionResponse.N()?.v()?.replace(RdConstants.notAllowedNameCharactersRegex, "")
    val sessionMoniker = openSessionResponse.z()?.v()?.replace(RdConstants.notAllowedNameCharactersRegex, "")

    val joinResponse = openSessionResponse.z(
      sessionMonikerName = sessionMoniker?.let { o(it) },
      legacyTriedToJoinUserName = name?.let { o(it) })
    // The consumer runs synchronously on the caller's coroutine before the join response is
    // returned.
    joinResponseConsumer.invoke(joinResponse)

    return joinResponse
  }

  /**
   * Only ConnectionException is converted into H with a localized message; any other exception
   * propagates unchanged.
   */
  private fun createConnection(uri: URI, sessionId: String): z {
    val seed = 90476726083304L
    try {
      return ConnectionFactory.createConnection(uri, sessionId)
    }
    catch (e: ConnectionException) {
      throw H(CodeWithMeGuestBundle.message(decrypt(-1054979804, 1054983419, seed.toInt())))
    }
  }

  companion object {
    /**
     * Filled once by init, in the order the parts are read; both arrays hold 23 slots.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    /**
     * Reads length-prefixed parts from two blocks. The first part of each block has a fixed
     * length, and every following part's length is the character code found right after the
     * previous part. Each part goes through decodePart with its block's key. The loop stops after
     * the second block runs out.
     */
    init {
      val strings = arrayOfNulls<String>(23)
      var count = 0
      var data = ""
      var dataLength = data.length
      var partLength = 3
      var index = -1
      var key = 114
      var lastBlock = false
      while (true) {
        // The increment skips the length character, or moves -1 to 0 at the start of a block.
        index++
        strings[count++] = decodePart(data.substring(index, index + partLength), key)
        // The index now points at the length character of the next part, if one exists.
        index += partLength
        if (index < dataLength) {
          partLength = data[index].code
          continue
        }
        if (lastBlock) {
          break
        }
        // the second block is read with its own key
        data = ""
        dataLength = data.length
        partLength = 27
        index = -1
        key = 121
        lastBlock = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(23)
    }

    /**
     * XORs each character with the key XORed with one of seven masks chosen by position modulo 7,
     * so position 8 uses the same mask as position 1. The do-while touches position 0 before
     * checking the size, so the part must not be empty.
     */
    private fun decodePart(part: String, key: Int): String {
      val chars = part.toCharArray()
      var position = 0
      do {
        val mask = when (position % 7) {
          0 -> 25
          1 -> 87
          2 -> 121
          3 -> 88
          4 -> 55
          5 -> 7
          else -> 22
        }
        chars[position] = (chars[position].code xor (key xor mask)).toChar()
        position++
      } while (position < chars.size)
      return String(chars).intern()
    }

    // Decodes a stored string once and caches it; the slot and the keys come from the arguments
    private fun decrypt(id: Int, keyMix: Int, seed: Int): String {
      // XOR with the caller's seed and a fixed constant, masked to 16 bits, gives the table slot;
      // each call site pairs its id with its own seed.
      val slot = (id xor seed xor 0x17da) and 0xffff
      // After the first decode, later calls for the same slot return the cached string whatever
      // keyMix they pass.
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character selects a shift from a 256-entry table, and
        // 255 falls to the else branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 201
          1 -> 35
          2 -> 41
          3 -> 28
          4 -> 99
          5 -> 47
          6 -> 10
          7 -> 80
          8 -> 79
          9 -> 230
          10 -> 248
          11 -> 52
          12 -> 134
          13 -> 105
          14 -> 44
          15 -> 33
          16 -> 113
          17 -> 29
          18 -> 235
          19 -> 69
          20 -> 169
          21 -> 212
          22 -> 180
          23 -> 17
          24 -> 8
          25 -> 192
          26 -> 51
          27 -> 247
          28 -> 14
          29 -> 106
          30 -> 20
          31 -> 117
          32 -> 89
          33 -> 179
          34 -> 78
          35 -> 108
          36 -> 211
          37 -> 225
          38 -> 160
          39 -> 85
          40 -> 161
          41 -> 83
          42 -> 139
          43 -> 231
          44 -> 184
          45 -> 172
          46 -> 228
          47 -> 138
          48 -> 31
          49 -> 40
          50 -> 0
          51 -> 142
          52 -> 243
          53 -> 152
          54 -> 204
          55 -> 39
          56 -> 197
          57 -> 215
          58 -> 5
          59 -> 232
          60 -> 129
          61 -> 214
          62 -> 233
          63 -> 13
          64 -> 48
          65 -> 95
          66 -> 147
          67 -> 77
          68 -> 217
          69 -> 189
          70 -> 216
          71 -> 12
          72 -> 119
          73 -> 128
          74 -> 24
          75 -> 238
          76 -> 118
          77 -> 107
          78 -> 145
          79 -> 156
          80 -> 190
          81 -> 116
          82 -> 254
          83 -> 15
          84 -> 170
          85 -> 181
          86 -> 222
          87 -> 123
          88 -> 112
          89 -> 157
          90 -> 223
          91 -> 195
          92 -> 9
          93 -> 126
          94 -> 196
          95 -> 111
          96 -> 58
          97 -> 21
          98 -> 141
          99 -> 229
          100 -> 186
          101 -> 62
          102 -> 185
          103 -> 76
          104 -> 121
          105 -> 63
          106 -> 200
          107 -> 57
          108 -> 239
          109 -> 171
          110 -> 130
          111 -> 7
          112 -> 173
          113 -> 74
          114 -> 53
          115 -> 4
          116 -> 178
          117 -> 220
          118 -> 86
          119 -> 104
          120 -> 237
          121 -> 131
          122 -> 245
          123 -> 45
          124 -> 175
          125 -> 23
          126 -> 150
          127 -> 11
          128 -> 210
          129 -> 246
          130 -> 81
          131 -> 6
          132 -> 97
          133 -> 183
          134 -> 203
          135 -> 135
          136 -> 71
          137 -> 209
          138 -> 96
          139 -> 224
          140 -> 226
          141 -> 206
          142 -> 191
          143 -> 205
          144 -> 30
          145 -> 22
          146 -> 1
          147 -> 18
          148 -> 101
          149 -> 64
          150 -> 67
          151 -> 59
          152 -> 133
          153 -> 61
          154 -> 73
          155 -> 26
          156 -> 165
          157 -> 151
          158 -> 194
          159 -> 16
          160 -> 221
          161 -> 208
          162 -> 177
          163 -> 153
          164 -> 103
          165 -> 43
          166 -> 167
          167 -> 244
          168 -> 187
          169 -> 127
          170 -> 120
          171 -> 49
          172 -> 122
          173 -> 54
          174 -> 154
          175 -> 255
          176 -> 158
          177 -> 37
          178 -> 250
          179 -> 125
          180 -> 149
          181 -> 146
          182 -> 27
          183 -> 82
          184 -> 46
          185 -> 236
          186 -> 84
          187 -> 174
          188 -> 207
          189 -> 91
          190 -> 163
          191 -> 55
          192 -> 60
          193 -> 42
          194 -> 144
          195 -> 166
          196 -> 25
          197 -> 159
          198 -> 72
          199 -> 100
          200 -> 132
          201 -> 92
          202 -> 68
          203 -> 88
          204 -> 114
          205 -> 36
          206 -> 213
          207 -> 34
          208 -> 155
          209 -> 218
          210 -> 66
          211 -> 124
          212 -> 70
          213 -> 162
          214 -> 115
          215 -> 252
          216 -> 93
          217 -> 143
          218 -> 188
          219 -> 198
          220 -> 56
          221 -> 242
          222 -> 219
          223 -> 241
          224 -> 136
          225 -> 90
          226 -> 3
          227 -> 251
          228 -> 168
          229 -> 193
          230 -> 199
          231 -> 94
          232 -> 75
          233 -> 164
          234 -> 137
          235 -> 176
          236 -> 2
          237 -> 148
          238 -> 32
          239 -> 202
          240 -> 182
          241 -> 102
          242 -> 87
          243 -> 240
          244 -> 65
          245 -> 109
          246 -> 19
          247 -> 249
          248 -> 227
          249 -> 253
          250 -> 98
          251 -> 50
          252 -> 234
          253 -> 140
          254 -> 38
          else -> 110
        }
        // Both starting keys come from keyMix XOR seed. The low byte and the second byte each have
        // the shift subtracted and wrap into 0 to 255, so a byte of 10 with shift 35 gives 10 - 35
        // + 256 = 231.
        val mixed = keyMix xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate keys. After each character, its key is rotated
        // right by 3 within 8 bits and XORed with the decoded character. A key of 1 therefore
        // rotates to 32 before that XOR. Each output depends on the previous one of the same
        // parity, so decoding must run front to back.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interning lets repeated lookups of the same slot share one String instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
