/*
 * Sets up a client session over an rd protocol connection and keeps it open until the calling
 * coroutine is cancelled. connect either runs runSession or, when connection.getHost().S() is
 * false, just runs the caller's action. runSession builds a descriptor, a plugin list from
 * loadPlugins and a bridge object through ReflectionBridge; openSession then hands the bridge a
 * factory that calls createDescriptor. The application user data entry written in openSession and
 * the bridge's session state are released by clearClientState when the session lifetime ends.
 * License results and licensing-facade changes flow back to the host through the unattended host
 * control model, and a failed license check forces a disconnect.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.S.x.K
import com.intellij.ide.S.x.S
import com.intellij.ide.S.x.Y
import com.intellij.ide.S.x.Z
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.v.V
import com.intellij.platform.split.connection.v.W
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionBridge
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.thinclient.connection.certificate.CertificateExtensions
import com.jetbrains.thinclient.connection.exceptions.MissingProductException
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.X509Certificate
import java.util.concurrent.CompletableFuture
import java.util.function.Function
import kotlin.coroutines.coroutineContext

/**
 * Holds no per-connection fields: each session's values travel as parameters or are captured by
 * the lambdas built in openSession and createDescriptor, so the string tables and the logger are
 * the only state kept here.
 */
object ConnectionSetup {
  private val LOG: Logger = Logger.getInstance(ConnectionSetup::class.java)

  /**
   * Filled by the init block, one entry per unpacked chunk in order; decodeString reads these by
   * slot.
   */
  private val encodedStrings: Array<String?> = arrayOfNulls(12)
  /**
   * Cache of decoded results, indexed by the same slot as encodedStrings; once a slot is decoded,
   * later calls return the cached interned string.
   */
  private val decodedStrings: Array<String?> = arrayOfNulls(12)

  init {
    // Two packed blobs of length-prefixed chunks, each XOR-masked with its own key
    var count = 0
    var blob = ""
    // Length of the first chunk; every later chunk length is read from the character that follows
    // the previous chunk.
    var chunkLength = 47
    var mask = 74
    // Starts at -1 because the loop increments pos before reading, so the first chunk begins at
    // index 0 and later chunks begin just past their length character.
    var pos = -1
    while (true) {
      pos++
      val chars: CharArray = blob.substring(pos, pos + chunkLength).toCharArray()
      var index = 0
      do {
        // The salt cycles with period 7 over a chunk's positions, so position 9 uses the same salt
        // as position 2.
        val salt: Int = when (index % 7) {
          0 -> 26
          1 -> 90
          2 -> 108
          3 -> 45
          4 -> 38
          5 -> 3
          else -> 98
        }
        // Each character is XORed with mask xor salt; for index 9 that is mask xor 108, since 9 %
        // 7 is 2.
        chars[index] = (chars[index].code xor (mask xor salt)).toChar()
        index++
      } while (index < chars.size)
      // Chunks are stored in the order they appear, first those of the first blob, then those of
      // the second; count becomes the slot that decodeString later addresses.
      encodedStrings[count++] = String(chars).intern()
      pos += chunkLength
      // When more characters follow, the one at pos is the next chunk's length, and the pos++ at
      // the top of the loop steps past it.
      if (pos < blob.length) {
        chunkLength = blob[pos].code
      } else if (mask == 74) {
        blob = ""
        chunkLength = 11
        mask = 101
        pos = -1
      } else {
        break
      }
    }
  }

  /**
   * Never returns normally: the Nothing return type means it ends only by throwing, for example on
   * cancellation. In both branches action runs and the call then stays suspended.
   */
  suspend fun connect(connection: Connection, action: suspend CoroutineScope.() -> Unit) : Nothing {
    // When getHost().S() is true the full session is opened around action; otherwise action runs
    // without any session setup.
    if (connection.getHost().S()) {
      this.runSession(connection, action)
    } else {
      // Coroutines that action launches stay inside this scope, and awaitCancellation keeps the
      // call suspended until the caller is cancelled.
      coroutineScope {
        action()
        awaitCancellation()
      }
    }
  }

  /**
   * Builds what the session needs in a fixed order: descriptor, plugin list, bridge, then the
   * lifetime-bound session; a null descriptor aborts before any plugin or bridge work is done.
   */
  private suspend fun runSession(connection: Connection, action: suspend CoroutineScope.() -> Unit) : Nothing {
    val seed = 51479177417347L
    // Each key is the seed XORed with a constant; descriptorKey is passed whole, while bridgeKey
    // is split into its high 48 bits and low 16 bits further down.
    val descriptorKey: Long = seed xor 0x74169f24bb30L
    val bridgeKey: Long = seed xor 0x14074d4c845bL
    val host: W = connection.getHost()
    val product1: com.intellij.platform.split.connection.v.a = connection.getProductInfo()
    val descriptorArgs = ReflectionBridge.args(product1.v(), descriptorKey)
    val descriptorMethod: Method = ReflectionBridge.method(6236919227578439833L, seed)
    val sessionKey: com.intellij.ide.S.t? = try {
      descriptorMethod.invoke(null, *descriptorArgs) as com.intellij.ide.S.t?
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // A null result is reported as a MissingProductException carrying the product info.
    if (sessionKey == null) {
      throw MissingProductException(product1)
    }
    val protocol: IProtocol = connection.getProtocol()
    // Plugin objects are built before the bridge is obtained, and each keeps the protocol for its
    // later enabled checks.
    val loadPlugins: List<com.intellij.ide.S.K.S> = loadPlugins(protocol, product1)
    // Split example: for a key 0x123456789ABC, ushr 16 gives 0x12345678, and shl 48 ushr 48 keeps
    // only the low 16 bits, 0x9ABC, passed as a Char.
    val bridgeArgs = ReflectionBridge.args(bridgeKey ushr 16, (bridgeKey shl 48 ushr 48).toInt().toChar())
    val bridgeMethod: Method = ReflectionBridge.method(6236289806422310521L, seed)
    val invoke: Z = try {
      bridgeMethod.invoke(null, *bridgeArgs) as Z
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // Captured here so clearClientState receives the same getHost().V() value that openSession
    // stores in user data and passes to the bridge.
    val v: String = connection.getHost().V()
    @Suppress("UNCHECKED_CAST")
    val key: Key<String> = ReflectionBridge.field(6236273073919834780L, seed).get(null) as Key<String>
    // Owns the session lifetime; terminating it runs the cleanup registered by bracketOrThrow.
    val lifetimeDefinition: LifetimeDefinition = LifetimeDefinition()
    try {
      val lifetime: Lifetime = lifetimeDefinition.lifetime
      // bracketOrThrow runs openSession now and registers clearClientState to run when the
      // lifetime terminates, so cleanup is tied to a session that was actually opened.
      val value: S = lifetime.bracketOrThrow(
        {
          openSession(
            key,
            connection,
            invoke,
            host,
            protocol,
            product1,
            sessionKey,
            loadPlugins
          )
        },
        {
          clearClientState(invoke, v, key)
        }
      )
      // The caller's context is captured before switching to Dispatchers.IO, and the inner
      // withContext restores it, so action executes with the caller's dispatcher and context
      // elements rather than on the IO pool.
      val callerContext = coroutineContext
      withContext(Dispatchers.IO) {
        withContext(callerContext) {
          action()
        }
      }
      // Holds the session open; the only way out is cancellation or another exception, both of
      // which reach the catch below.
      awaitCancellation()
    } catch (e: Throwable) {
      // Any Throwable, cancellation included, first terminates the lifetime, which runs
      // clearClientState, and is then rethrown unchanged so the caller still sees why the session
      // ended.
      lifetimeDefinition.terminate()
      throw e
    }
  }

  /**
   * Turns each entry of productInfo.v() into a plugin object with one reflective factory call per
   * entry, keeping their order; with no entries the result is empty and no reflective call is
   * made.
   */
  private fun loadPlugins(protocol: IProtocol, productInfo: com.intellij.platform.split.connection.v.a) : List<com.intellij.ide.S.K.S> {
    val seed = 7372857052814L
    val list: List<com.intellij.ide.S.K.S> = productInfo.v().map { next: V ->
      LOG.debug { decodeString(-1601782588, 1601773233, seed.toInt()) + next.U() + "" }
      // The plugin id is built from next.S(), the same value that is also passed twice as a plain
      // argument.
      val pluginId: PluginId = PluginId.getId(next.S())
      // The Producer defers the enabled check: each time it is invoked it asks the host over the
      // protocol and blocks until the reply arrives, instead of fixing the answer now.
      val args = ReflectionBridge.args(
        next.U(),
        pluginId,
        next.Y(),
        next.S(),
        next.v(),
        next.S(),
        Producer<Boolean> { isPluginEnabled(protocol, pluginId) }
      )
      val method: Method = ReflectionBridge.method(-8466432410306733253L, seed)
      try {
        method.invoke(null, *args) as com.intellij.ide.S.K.S
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }
    // The logged count equals the number of entries in productInfo.v(), since map keeps one result
    // per entry.
    LOG.debug { decodeString(-1601782587, 1601794309, seed.toInt()) + list.size }
    return list
  }

  /**
   * Stores the host value in application user data and asks the bridge to open a session, handing
   * it a factory that builds descriptors on demand; the bridge's return value is what runSession's
   * lifetime bracket holds.
   */
  private fun openSession(
    key: Key<String>,
    connection: Connection,
    bridge: Z,
    host: W,
    protocol: IProtocol,
    productInfo: com.intellij.platform.split.connection.v.a,
    platformDescriptor: com.intellij.ide.S.t,
    plugins: List<com.intellij.ide.S.K.S>
  ) : S {
    val seed = 112059417017609L
    val factoryKey: Long = seed xor 0x1b8e74994dd0L
    LOG.debug { decodeString(-574714041, -574690672, seed.toInt()) }
    // This entry stays in place for the whole session; clearClientState removes it when the
    // lifetime ends.
    application.putUserData(key, connection.getHost().V())
    val sessionId: String = host.V()
    // The FLS URL is read from the connection certificate each time a descriptor is requested
    val descriptorFactory: (String) -> S = { _ ->
      val certificateSeed = 15674661572153L
      val certificate: X509Certificate = connection.getCertificate()
      val identifier: ASN1ObjectIdentifier = com.intellij.platform.split.connection.v.f.Z.v()
      val identifierArgs = ReflectionBridge.emptyArgs()
      val identifierMethod: Method = ReflectionBridge.method(-8487502506348346902L, certificateSeed)
      val oid: String = try {
        // The factory's String parameter is ignored. The OID comes from a no-argument reflective
        // call on the identifier object and chooses which certificate extension feeds
        // createDescriptor.
        identifierMethod.invoke(identifier, *identifierArgs) as String
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
      createDescriptor(
        protocol,
        productInfo,
        platformDescriptor,
        plugins,
        CertificateExtensions.readExtensionValue(certificate, oid)
      )
    }
    // Argument order matters for the reflective call: session id, the factory wrapped as
    // java.util.function.Function, then factoryKey split into its high 48 bits and low 16 bits as
    // a Char.
    val args = ReflectionBridge.args(
      sessionId,
      Function<String, S>(descriptorFactory),
      factoryKey ushr 16,
      (factoryKey shl 48 ushr 48).toInt().toChar()
    )
    val method: Method = ReflectionBridge.method(-5114135219411719873L, seed)
    return try {
      // Unlike the static calls in runSession, this method is invoked on the bridge instance.
      method.invoke(bridge, *args) as S
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * Chooses between two descriptor types: K when the product has a plugin variant and one of its
   * plugins matches a name fetched reflectively, otherwise Y. Both receive the same two license
   * callbacks, the default project future and the config directory.
   */
  private fun createDescriptor(
    protocol: IProtocol,
    productInfo: com.intellij.platform.split.connection.v.a,
    platformDescriptor: com.intellij.ide.S.t,
    plugins: List<com.intellij.ide.S.K.S>,
    flsUrl: String
  ) : S {
    val seed = 33389700908252L
    val pluginKey: Long = seed xor 0x53bca32b3230L
    // Same split as elsewhere: the high 48 bits go out as a Long and the low 16 bits as a Char
    // when the expected plugin name is looked up.
    val pluginKeyHigh: Long = pluginKey ushr 16
    val pluginKeyLow: Int = (pluginKey shl 48 ushr 48).toInt()
    val pluginVariantKey: Long = seed xor 0xef1da78a4d2L
    val defaultVariantKey: Long = seed xor 0x24a63cd63b60L
    // A false valid disconnects at once; because of the short-circuit ||, the host's checkLicense
    // is queried only when valid is true, and a false reply from it also disconnects. The sync
    // call blocks the calling thread until the host answers.
    val onLicenseChecked: (Project, Boolean) -> Unit = { project, valid ->
      if (!valid || !runBlockingCancellable { protocol.codeWithMeUnattendedHostControlModel.checkLicense.sync(Unit) }) {
        DisconnectHelper.forceDisconnect()
      }
    }
    // Serializes the facade to JSON through a reflective no-argument call and publishes it to the
    // host's licensingFacadeJson property, replacing any earlier value.
    val onLicensingFacadeChanged: (Project, LicensingFacade) -> Unit = { project, facade ->
      val facadeSeed = 43266256721197L
      val licensingFacadeJson: IOptProperty<String> = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
      val facadeArgs = ReflectionBridge.emptyArgs()
      val facadeMethod: Method = ReflectionBridge.method(-3369474075669723874L, facadeSeed)
      val json: String = try {
        facadeMethod.invoke(facade, *facadeArgs) as String
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
      licensingFacadeJson.set(json)
    }
    val configDir: File = PathManager.getOriginalConfigDir().toFile()
    // The default project is wrapped in an already completed future, so consumers of the
    // descriptor get it without waiting.
    val completedFuture: CompletableFuture<Project> = CompletableFuture.completedFuture(
      ProjectManager.getInstance().getDefaultProject()
    )
    // hasPluginVariant is checked first, so the per-plugin lookup runs only when it is true; the
    // field read and reflective call sit inside the predicate, so they repeat for each plugin
    // until the first match.
    if (productInfo.hasPluginVariant() && productInfo.v().firstOrNull { plugin: V ->
        val pluginName = plugin.Y()
        val target: Any? = ReflectionBridge.field(59267243521172145L, seed).get(null)
        val nameArgs = ReflectionBridge.args(pluginKeyHigh, pluginKeyLow.toChar())
        val nameMethod: Method = ReflectionBridge.method(385264608636998486L, seed)
        val expectedName: String? = try {
          nameMethod.invoke(target, *nameArgs) as String?
        } catch (e: InvocationTargetException) {
          throw e.targetException
        }
        pluginName == expectedName
      } != null) {
      // Plugin-variant path: productInfo.K() fills two constructor parameters, and
      // pluginVariantKey is passed whole rather than split.
      return K(
        platformDescriptor,
        productInfo.K(),
        productInfo.K(),
        plugins,
        flsUrl,
        completedFuture,
        pluginVariantKey,
        onLicenseChecked,
        onLicensingFacadeChanged,
        configDir
      )
    }
    // Default path: also receives productInfo.v() and productInfo.Y() plus defaultVariantKey, with
    // the callbacks and config directory in a different argument order than K.
    return Y(
      platformDescriptor,
      productInfo.v(),
      defaultVariantKey,
      productInfo.K(),
      productInfo.K(),
      productInfo.Y(),
      plugins,
      flsUrl,
      completedFuture,
      onLicenseChecked,
      onLicensingFacadeChanged,
      configDir
    )
  }

  /**
   * Undoes openSession: the bridge is told to release sessionId, then the user data entry is
   * removed. If the reflective call throws, the exception is rethrown before removeUserData runs.
   */
  private fun clearClientState(bridge: Z, sessionId: String, key: Key<String>?) {
    val seed = 136739245816677L
    val args = ReflectionBridge.args(sessionId, seed xor 0x6810aa2c279eL)
    val method: Method = ReflectionBridge.method(9181302818072780855L, seed)
    try {
      method.invoke(bridge, *args)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // runSession passes the Key read from the static field, and its non-null cast there ensures
    // the value is present.
    application.removeUserData(key!!)
  }

  /**
   * Blocks the calling thread until the host answers for this plugin id, while still honoring
   * cancellation of the current job.
   */
  private fun isPluginEnabled(protocol: IProtocol, id: PluginId) : Boolean {
    return runBlockingCancellable {
      protocol.codeWithMeUnattendedHostControlModel.isPluginEnabled.sync(id.idString)
    }
  }

  /**
   * Returns the log string for a slot, decoding it from encodedStrings on first use. st and other
   * select the slot, while i and other select the starting key bytes, so other takes part in both.
   */
  private fun decodeString(st: Int, i: Int, other: Int) : String {
    // The slot is the low 16 bits of st xor other xor 12872; each call site passes fixed
    // constants, with other taken from the caller's seed.toInt().
    val slot: Int = (st xor other xor 12872) and 0xFFFF
    val cached: String? = this.decodedStrings[slot]
    if (cached != null) {
      return cached
    } else {
      // The first character of the stored chunk picks the offset e through its low byte, and it is
      // itself transformed along with the rest.
      val charArray: CharArray = this.encodedStrings[slot]!!.toCharArray()
      val firstChar: Char = charArray[0]
      var e: Int = 0
      // Only the low 8 bits of the first character count, so codes 256 and 0 choose the same
      // branch; 255 falls to else.
      when (firstChar.code and 0xFF) {
        0 -> {
          e = 7
        }
        1 -> {
          e = 193
        }
        2 -> {
          e = 20
        }
        3 -> {
          e = 228
        }
        4 -> {
          e = 29
        }
        5 -> {
          e = 211
        }
        6 -> {
          e = 34
        }
        7 -> {
          e = 126
        }
        8 -> {
          e = 149
        }
        9 -> {
          e = 160
        }
        10 -> {
          e = 187
        }
        11 -> {
          e = 39
        }
        12 -> {
          e = 169
        }
        13 -> {
          e = 69
        }
        14 -> {
          e = 249
        }
        15 -> {
          e = 18
        }
        16 -> {
          e = 43
        }
        17 -> {
          e = 253
        }
        18 -> {
          e = 108
        }
        19 -> {
          e = 88
        }
        20 -> {
          e = 221
        }
        21 -> {
          e = 12
        }
        22 -> {
          e = 183
        }
        23 -> {
          e = 68
        }
        24 -> {
          e = 67
        }
        25 -> {
          e = 250
        }
        26 -> {
          e = 180
        }
        27 -> {
          e = 58
        }
        28 -> {
          e = 206
        }
        29 -> {
          e = 151
        }
        30 -> {
          e = 195
        }
        31 -> {
          e = 191
        }
        32 -> {
          e = 136
        }
        33 -> {
          e = 45
        }
        34 -> {
          e = 125
        }
        35 -> {
          e = 137
        }
        36 -> {
          e = 38
        }
        37 -> {
          e = 214
        }
        38 -> {
          e = 96
        }
        39 -> {
          e = 95
        }
        40 -> {
          e = 97
        }
        41 -> {
          e = 133
        }
        42 -> {
          e = 213
        }
        43 -> {
          e = 0
        }
        44 -> {
          e = 119
        }
        45 -> {
          e = 203
        }
        46 -> {
          e = 92
        }
        47 -> {
          e = 112
        }
        48 -> {
          e = 98
        }
        49 -> {
          e = 161
        }
        50 -> {
          e = 54
        }
        51 -> {
          e = 227
        }
        52 -> {
          e = 154
        }
        53 -> {
          e = 2
        }
        54 -> {
          e = 190
        }
        55 -> {
          e = 6
        }
        56 -> {
          e = 148
        }
        57 -> {
          e = 146
        }
        58 -> {
          e = 75
        }
        59 -> {
          e = 100
        }
        60 -> {
          e = 84
        }
        61 -> {
          e = 56
        }
        62 -> {
          e = 61
        }
        63 -> {
          e = 127
        }
        64 -> {
          e = 13
        }
        65 -> {
          e = 182
        }
        66 -> {
          e = 178
        }
        67 -> {
          e = 25
        }
        68 -> {
          e = 205
        }
        69 -> {
          e = 172
        }
        70 -> {
          e = 144
        }
        71 -> {
          e = 99
        }
        72 -> {
          e = 17
        }
        73 -> {
          e = 223
        }
        74 -> {
          e = 22
        }
        75 -> {
          e = 36
        }
        76 -> {
          e = 124
        }
        77 -> {
          e = 174
        }
        78 -> {
          e = 57
        }
        79 -> {
          e = 87
        }
        80 -> {
          e = 168
        }
        81 -> {
          e = 114
        }
        82 -> {
          e = 145
        }
        83 -> {
          e = 202
        }
        84 -> {
          e = 147
        }
        85 -> {
          e = 234
        }
        86 -> {
          e = 81
        }
        87 -> {
          e = 19
        }
        88 -> {
          e = 30
        }
        89 -> {
          e = 8
        }
        90 -> {
          e = 207
        }
        91 -> {
          e = 222
        }
        92 -> {
          e = 164
        }
        93 -> {
          e = 167
        }
        94 -> {
          e = 242
        }
        95 -> {
          e = 65
        }
        96 -> {
          e = 236
        }
        97 -> {
          e = 32
        }
        98 -> {
          e = 89
        }
        99 -> {
          e = 128
        }
        100 -> {
          e = 153
        }
        101 -> {
          e = 231
        }
        102 -> {
          e = 238
        }
        103 -> {
          e = 41
        }
        104 -> {
          e = 230
        }
        105 -> {
          e = 64
        }
        106 -> {
          e = 196
        }
        107 -> {
          e = 254
        }
        108 -> {
          e = 111
        }
        109 -> {
          e = 210
        }
        110 -> {
          e = 94
        }
        111 -> {
          e = 237
        }
        112 -> {
          e = 209
        }
        113 -> {
          e = 216
        }
        114 -> {
          e = 73
        }
        115 -> {
          e = 217
        }
        116 -> {
          e = 140
        }
        117 -> {
          e = 215
        }
        118 -> {
          e = 102
        }
        119 -> {
          e = 59
        }
        120 -> {
          e = 49
        }
        121 -> {
          e = 188
        }
        122 -> {
          e = 143
        }
        123 -> {
          e = 170
        }
        124 -> {
          e = 72
        }
        125 -> {
          e = 44
        }
        126 -> {
          e = 219
        }
        127 -> {
          e = 179
        }
        128 -> {
          e = 204
        }
        129 -> {
          e = 248
        }
        130 -> {
          e = 15
        }
        131 -> {
          e = 85
        }
        132 -> {
          e = 82
        }
        133 -> {
          e = 105
        }
        134 -> {
          e = 116
        }
        135 -> {
          e = 53
        }
        136 -> {
          e = 152
        }
        137 -> {
          e = 186
        }
        138 -> {
          e = 55
        }
        139 -> {
          e = 74
        }
        140 -> {
          e = 157
        }
        141 -> {
          e = 244
        }
        142 -> {
          e = 31
        }
        143 -> {
          e = 232
        }
        144 -> {
          e = 62
        }
        145 -> {
          e = 241
        }
        146 -> {
          e = 107
        }
        147 -> {
          e = 159
        }
        148 -> {
          e = 200
        }
        149 -> {
          e = 132
        }
        150 -> {
          e = 220
        }
        151 -> {
          e = 240
        }
        152 -> {
          e = 246
        }
        153 -> {
          e = 5
        }
        154 -> {
          e = 63
        }
        155 -> {
          e = 255
        }
        156 -> {
          e = 138
        }
        157 -> {
          e = 23
        }
        158 -> {
          e = 176
        }
        159 -> {
          e = 252
        }
        160 -> {
          e = 199
        }
        161 -> {
          e = 50
        }
        162 -> {
          e = 229
        }
        163 -> {
          e = 109
        }
        164 -> {
          e = 91
        }
        165 -> {
          e = 83
        }
        166 -> {
          e = 150
        }
        167 -> {
          e = 47
        }
        168 -> {
          e = 130
        }
        169 -> {
          e = 4
        }
        170 -> {
          e = 224
        }
        171 -> {
          e = 28
        }
        172 -> {
          e = 158
        }
        173 -> {
          e = 131
        }
        174 -> {
          e = 194
        }
        175 -> {
          e = 201
        }
        176 -> {
          e = 233
        }
        177 -> {
          e = 212
        }
        178 -> {
          e = 123
        }
        179 -> {
          e = 156
        }
        180 -> {
          e = 11
        }
        181 -> {
          e = 37
        }
        182 -> {
          e = 184
        }
        183 -> {
          e = 77
        }
        184 -> {
          e = 120
        }
        185 -> {
          e = 142
        }
        186 -> {
          e = 33
        }
        187 -> {
          e = 101
        }
        188 -> {
          e = 24
        }
        189 -> {
          e = 251
        }
        190 -> {
          e = 245
        }
        191 -> {
          e = 197
        }
        192 -> {
          e = 225
        }
        193 -> {
          e = 117
        }
        194 -> {
          e = 79
        }
        195 -> {
          e = 42
        }
        196 -> {
          e = 121
        }
        197 -> {
          e = 181
        }
        198 -> {
          e = 48
        }
        199 -> {
          e = 185
        }
        200 -> {
          e = 26
        }
        201 -> {
          e = 60
        }
        202 -> {
          e = 139
        }
        203 -> {
          e = 35
        }
        204 -> {
          e = 155
        }
        205 -> {
          e = 198
        }
        206 -> {
          e = 16
        }
        207 -> {
          e = 208
        }
        208 -> {
          e = 175
        }
        209 -> {
          e = 106
        }
        210 -> {
          e = 122
        }
        211 -> {
          e = 21
        }
        212 -> {
          e = 46
        }
        213 -> {
          e = 90
        }
        214 -> {
          e = 27
        }
        215 -> {
          e = 239
        }
        216 -> {
          e = 218
        }
        217 -> {
          e = 171
        }
        218 -> {
          e = 135
        }
        219 -> {
          e = 162
        }
        220 -> {
          e = 115
        }
        221 -> {
          e = 141
        }
        222 -> {
          e = 40
        }
        223 -> {
          e = 51
        }
        224 -> {
          e = 110
        }
        225 -> {
          e = 70
        }
        226 -> {
          e = 189
        }
        227 -> {
          e = 118
        }
        228 -> {
          e = 163
        }
        229 -> {
          e = 76
        }
        230 -> {
          e = 129
        }
        231 -> {
          e = 113
        }
        232 -> {
          e = 9
        }
        233 -> {
          e = 192
        }
        234 -> {
          e = 52
        }
        235 -> {
          e = 86
        }
        236 -> {
          e = 166
        }
        237 -> {
          e = 10
        }
        238 -> {
          e = 134
        }
        239 -> {
          e = 14
        }
        240 -> {
          e = 3
        }
        241 -> {
          e = 1
        }
        242 -> {
          e = 66
        }
        243 -> {
          e = 173
        }
        244 -> {
          e = 226
        }
        245 -> {
          e = 93
        }
        246 -> {
          e = 80
        }
        247 -> {
          e = 243
        }
        248 -> {
          e = 71
        }
        249 -> {
          e = 104
        }
        250 -> {
          e = 165
        }
        251 -> {
          e = 78
        }
        252 -> {
          e = 235
        }
        253 -> {
          e = 103
        }
        254 -> {
          e = 247
        }
        else -> {
          e = 177
        }
      }
      // mixed supplies two key bytes: its low byte for even positions and its second byte for odd
      // positions.
      val mixed: Int = i xor other
      // Subtracting e and adding 256 when negative keeps the key in 0..255; for example a low byte
      // of 0x34 with e = 0x40 gives -12, corrected to 244.
      var evenKey: Int = (mixed and 0xFF) - e
      if (evenKey < 0) {
        evenKey += 256
      }
      // Same wrap for the odd key: a second byte of 0x12 with e = 0x40 gives -46, corrected to
      // 210.
      var oddKey: Int = ((mixed and 0xFFFF) ushr 8) - e
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions run two independent rolling keys, each updated from the character
      // it just produced, so changing one stored character alters every later character of the
      // same parity.
      for (index in charArray.indices) {
        if (index % 2 == 0) {
          charArray[index] = (charArray[index].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3, with the bits that shl 5 pushes past 8 cut off by
          // the final and 0xFF, then XORs in the new character; for key 0x01 the rotation gives
          // 0x20.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor charArray[index].code) and 0xFF
        } else {
          charArray[index] = (charArray[index].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor charArray[index].code) and 0xFF
        }
      }
      // Interning and caching mean later calls for the same slot return this exact String without
      // repeating the work.
      return String(charArray).intern().also {
        this.decodedStrings[slot] = it
      }
    }
  }
}
