/*
 * Starts a thin-client session from command-line arguments whose second element is a connection
 * URI. premain reads a boolean fragment parameter and may override the new-UI setting, start
 * records the arguments for restarts and delegates to the base starter, and both
 * openProjectIfNeeded and processExternalCommandLine lead into connectAndOpenProject. That method
 * strips an optional token argument, stores the token under the URI, adjusts the user name,
 * initializes session state, connects, and dispatches on the kind of result. Log texts and the
 * token prefix come from a masked string table that the companion unmasks on demand and caches by
 * index.
 */
package com.jetbrains.thinclient

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.ide.users.LocalUserSettings
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.ProjectManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.fragmentParameters
import com.intellij.util.withFragment
import com.jetbrains.thinclient.startup.AuthorizationRegistry
import com.jetbrains.thinclient.startup.ClientConfigHolder
import com.jetbrains.thinclient.startup.ConnectionTarget
import com.jetbrains.thinclient.startup.ConnectionTokenSession
import com.jetbrains.thinclient.startup.Connector
import com.jetbrains.thinclient.startup.FailedResult
import com.jetbrains.thinclient.startup.NamedSessionSource
import com.jetbrains.thinclient.startup.SessionState
import com.jetbrains.thinclient.startup.TicketResponse
import com.jetbrains.thinclient.startup.result.ClientConfig

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses may override processConnectionResult to act on each connection outcome.
 */
abstract class ThinClientStarterBase : IdeStarter() {
  companion object {
    // Per-position masks applied to every stored entry of the string table.
    private val ENTRY_MASKS = intArrayOf(25, 24, 109, 66, 116, 40, 107)

    // Offsets selected by the first character of an entry when it is unmasked.
    private val KEY_OFFSETS = intArrayOf(
      134, 179, 246, 4, 19, 146, 9, 56, 85, 118,
      96, 92, 90, 88, 95, 46, 201, 30, 178, 48,
      76, 47, 243, 78, 64, 129, 157, 211, 150, 241,
      5, 119, 107, 103, 252, 147, 143, 186, 123, 51,
      173, 79, 115, 215, 7, 39, 153, 87, 81, 2,
      155, 200, 6, 250, 36, 22, 168, 104, 212, 28,
      194, 253, 183, 239, 154, 59, 52, 69, 205, 169,
      232, 151, 240, 228, 182, 101, 112, 195, 236, 206,
      83, 144, 124, 167, 122, 40, 196, 141, 25, 163,
      130, 230, 160, 20, 248, 50, 44, 70, 192, 14,
      61, 202, 165, 218, 98, 23, 132, 229, 126, 0,
      180, 158, 93, 175, 149, 63, 100, 29, 190, 57,
      249, 8, 11, 161, 156, 242, 164, 108, 110, 207,
      225, 176, 102, 31, 67, 43, 231, 121, 77, 53,
      73, 152, 227, 187, 199, 237, 94, 125, 181, 170,
      220, 74, 65, 217, 37, 234, 136, 238, 33, 251,
      84, 72, 188, 15, 10, 235, 138, 1, 204, 41,
      18, 99, 71, 45, 255, 222, 116, 221, 113, 38,
      133, 193, 137, 89, 203, 208, 135, 131, 97, 216,
      140, 111, 12, 21, 247, 189, 54, 106, 224, 27,
      3, 171, 219, 82, 42, 117, 62, 17, 68, 159,
      24, 191, 162, 198, 244, 254, 172, 139, 60, 55,
      35, 114, 209, 245, 174, 120, 34, 233, 80, 213,
      142, 75, 16, 148, 177, 109, 214, 185, 127, 166,
      197, 49, 66, 91, 32, 128, 86, 13, 26, 145,
      58, 105, 210, 226, 184, 223,
    )

    /**
     * Filled once when the companion initializes, before any decrypt call reads it.
     */
    private val encryptedStrings: Array<String?> = readEncryptedStrings()
    /**
     * Cache indexed like encryptedStrings; a null slot means that entry has not been unmasked yet.
     */
    private val decryptedStrings = arrayOfNulls<String>(27)

    val logger: Logger = Logger.getInstance(ThinClientStarterBase::class.java)

    // Each segment holds length-prefixed entries, masked with the segment key and the position masks.
    private fun readEncryptedStrings(): Array<String?> {
      // One array covers both segments: count is not reset, so the second segment's entries follow
      // the first's.
      val entries = arrayOfNulls<String>(27)
      var count = 0
      // Each triple gives the segment data, the length of its first entry and the segment key;
      // every later entry's length is the character code stored just before it.
      for ((data, firstLength, segmentKey) in listOf(Triple("", 17, 111), Triple("", 22, 83))) {
        var length = firstLength
        var position = 0
        while (true) {
          val chars = data.substring(position, position + length).toCharArray()
          for (index in chars.indices) {
            // Position 0 uses segmentKey xor 25, so with key 111 its character is xored with 118;
            // position 7 wraps back to the first mask.
            chars[index] = (chars[index].code xor (segmentKey xor ENTRY_MASKS[index % 7])).toChar()
          }
          entries[count++] = String(chars).intern()
          position += length
          // The loop stops once an entry ends at or past the data end; otherwise the next
          // character is read as a length and skipped.
          if (position >= data.length) break
          length = data[position].code
          position++
        }
      }
      return entries
    }

    // Unmasks a table entry on first use and caches the result.
    private fun decrypt(indexKey: Int, seedKey: Int, salt: Int): String {
      // Only the low 16 bits of indexKey xor salt xor the constant are used as the table index.
      val index = (indexKey xor salt xor 0xffffa4fc.toInt()) and 0xffff
      // A cached entry is returned without unmasking it again.
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // KEY_OFFSETS has 256 values, so masking the first character with 0xff always gives a valid
      // index.
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val seed = seedKey xor salt
      // Subtraction can go negative and is wrapped back into 0..255, for example a low byte of 10
      // with offset 30 gives -20 + 256 = 236.
      var evenKey = (seed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd key comes from the second byte of the seed in the same way.
      var oddKey = ((seed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions keep separate rolling keys: after each character its key is rotated
      // right by 3 within 8 bits and xored with the unmasked character, so each result depends on
      // all earlier characters of the same parity.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }

  /**
   * Resolved once per instance and used by parseSessionAuthToken as the argument prefix.
   */
  private val sessionAuthTokenKeyword = decrypt(-1693378583, -1693354932, 82928921916181L.toInt())

  /**
   * Set only by premain and read in connectAndOpenProject, so premain must run before connecting
   * for the flag to matter.
   */
  internal var needsToStoreNewUiInStart = false

  /**
   * Accepting every external command line routes each one to processExternalCommandLine.
   */
  override fun canProcessExternalCommandLine(): Boolean {
    return true
  }

  override suspend fun processExternalCommandLine(
    args: List<String>,
    currentDirectory: String?,
  ): CliResult {
    val salt = 109287869919395L.toInt()

    logger.info(decrypt(1867879518, -1867890392, salt))

    val result = connectAndOpenProject(args)

    logger.info(decrypt(1867879517, -1867891302, salt))
    // The caller receives the status code of the ClientConfig that connectAndOpenProject returned.
    return result.statusCode
  }

  override fun premain(args: List<String>) {
    val salt = 84945805246009L.toInt()
    // Requires args[1] to be a parseable URI; a missing fragment parameter returns early, while
    // any value other than "true" (case-insensitive) reads as false.
    val newUI = URI(args[1])
      .fragmentParameters[decrypt(57957056, 57938242, salt)]
      ?.toBoolean()
      ?: return

    // When the requested value already matches, nothing is overridden and the flag stays false.
    if (newUI == ExperimentalUI.isNewUI()) return

    logger.info(decrypt(57957059, -57951742, salt) + newUI)
    NewUiValue.overrideNewUiForOneRemDevSession(newUI)

    needsToStoreNewUiInStart = true
  }

  override suspend fun start(args: List<String>) {
    val salt = 94641557556530L.toInt()
    logger.info(decrypt(-1953175095, -1953189968, salt))

    // The arguments are recorded before super.start so they are available for a restart.
    Restarter.setMainAppArgs(args)
    super.start(args)

    logger.info(decrypt(-1953175098, -1953195347, salt))
  }

  override suspend fun openProjectIfNeeded(
    args: List<String>,
    app: Application,
    asyncCoroutineScope: CoroutineScope,
    lifecyclePublisher: AppLifecycleListener,
  ) {
    val salt = 37784533533738L.toInt()
    // The frame-created notification runs inside a telemetry span.
    span(decrypt(-1706254116, -1706250423, salt)) {
      lifecyclePublisher.appFrameCreated(args)
    }

    // In a headless environment the start statistics run inline; otherwise they are launched on
    // the async scope and do not delay connecting.
    if (app.isHeadlessEnvironment) {
      LifecycleUsageTriggerCollector.onIdeStart()
    }
    else {
      asyncCoroutineScope.launch {
        LifecycleUsageTriggerCollector.onIdeStart()
      }
    }

    // The returned config is ignored here because processConnectionResult has already handled it.
    connectAndOpenProject(args)
  }

  private fun parseSessionAuthToken(args: List<String>): Pair<String?, List<String>> {
    val salt = 105517865283574L.toInt()
    // Only the first matching argument is used; with none, the token is null and the original list
    // is returned.
    val sessionAuthTokenArg = args.find { it.startsWith(sessionAuthTokenKeyword) }
                              ?: return Pair(null, args)

    // replace removes every occurrence of the prefix in the argument, not only the leading one.
    val sessionAuthToken = sessionAuthTokenArg.replace(sessionAuthTokenKeyword, "")
    val newArgs = args.toMutableList()
    val hasRemoved = newArgs.remove(sessionAuthTokenArg)

    if (!hasRemoved)
      logger.warn(decrypt(891226881, -891243911, salt))

    return Pair(sessionAuthToken, newArgs)
  }

  private suspend fun connectAndOpenProject(args: List<String>): ClientConfig {
    val salt = 117171165514629L.toInt()
    // args[1] is read from the original list, before the token argument is removed.
    val uriRaw: String = args[1]
    val (sessionAuthToken, newArgs) = parseSessionAuthToken(args)

    if (sessionAuthToken != null) {
      val uriWithoutFragment = URI(uriRaw).withFragment(null)

      // The key drops the fragment and any trailing slashes, so a URI ending in "/#x" is stored
      // without both.
      AuthorizationRegistry.store(
        uriWithoutFragment.toString().trimEnd('/'),
        ConnectionTokenSession(sessionAuthToken),
      )
    }

    // Runs only after premain changed the UI setting, on the EDT under any modality state.
    if (needsToStoreNewUiInStart) {
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(),
                  ThinClientStarterBaseConnectAndOpenProjectClosure2(this))
    }

    // The user name is taken from the list without the token argument, so removing the token
    // shifts this index.
    var userName = newArgs.getOrNull(2) ?: LocalUserSettings.userName

    var newUIVal = URI(uriRaw).fragmentParameters[decrypt(-162697353, -162717910, salt)]?.toBoolean()
    if (newUIVal != null) {
      val openProject = ProjectManager.getInstance().openProjects.firstOrNull()
      // With a project already open, a UI mismatch reports not-connected and returns without
      // connecting.
      if (openProject != null && newUIVal != ExperimentalUI.isNewUI()) {
        processConnectionResult(ClientConfig.notConnected())
        return ClientConfig.notConnected()
      }

      // With no open project, a mismatch is only logged and connecting continues.
      if (newUIVal != ExperimentalUI.isNewUI()) {
        val newUI = ExperimentalUI.isNewUI()
        logger.info(decrypt(-162697367, -162698865, salt) + newUIVal +
                    decrypt(-162697368, -162719593, salt) + newUI +
                    decrypt(-162697365, 162702927, salt))
      }
    }

    // A user name with this prefix is replaced by the system default, and so is the stored setting
    // if it has the same prefix.
    if (userName.startsWith(decrypt(-162697366, 162704758, salt))) {
      userName = LocalUserSettings.defaultSystemUserName

      if (LocalUserSettings.userName.startsWith(decrypt(-162697363, 162697177, salt))) {
        LocalUserSettings.userName = LocalUserSettings.defaultSystemUserName
      }
    }

    // The URI is remembered before session state is initialized.
    SessionState.rememberUri(uriRaw)
    SessionState.initialize()

    val uriParsed: URI = URI.create(uriRaw)
    // Four result kinds are handled; a failure is logged as an error, but its config is still
    // processed and returned.
    val connectionResult = when (val result = Connector.connect(uriParsed)) {
      is TicketResponse -> result.connect(userName, ConnectionTarget(uriParsed))
      is NamedSessionSource -> result.connect(userName)
      is FailedResult -> {
        logger.error(decrypt(-162697364, -162710035, salt))
        result.clientConfig
      }
      is ClientConfigHolder -> result.config
    }
    processConnectionResult(connectionResult)
    return connectionResult
  }

  /**
   * The base implementation only logs the result, its code and the connection error.
   */
  protected open fun processConnectionResult(result: ClientConfig) {
    val salt = 55797135511232L.toInt()
    val connectionResult = result.connectionResult
    val code = result.connectionResult.code
    logger.info(decrypt(-1215387093, 1215386752, salt) + connectionResult +
                decrypt(-1215387100, 1215372510, salt) + code)
    val connectionError = result.connectionError
    logger.info(decrypt(-1215387099, 1215397412, salt) + connectionError)
  }
}
