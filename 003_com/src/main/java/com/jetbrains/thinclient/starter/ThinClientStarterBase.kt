/*
 * Starts the thin client as an IDE starter and drives one connection per launch or forwarded
 * command line. premain reads a new-UI flag from the fragment parameters of the URL in the second
 * argument and may override the UI mode for the session. start records the arguments and defers to
 * the base starter. openProjectIfNeeded and processExternalCommandLine both hand the arguments to
 * connectAndOpenProject, which runs argument consumers, checks the UI mode, fixes the user name
 * and passes the request to RequestHandler. Log texts and parameter keys come from a table of
 * encoded strings that decryptString decodes once each and then caches.
 */
package com.jetbrains.thinclient.starter

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.ProjectManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.util.LocalUserSettings
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.SystemProperties
import com.intellij.util.getFragmentParameters
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind.Connected
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind.Terminated
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionErrorCode
import com.jetbrains.thinclient.connection.ConnectionFlowTracker
import com.jetbrains.thinclient.connection.RequestHandler
import com.jetbrains.thinclient.connection.customizer.LaunchedInOtherProcessResult
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.ApiStatus
import java.net.URI

@ApiStatus.Internal
abstract class ThinClientStarterBase : IdeStarter() {
  companion object {
    // Per-position mask applied to each packed string chunk
    private val CHUNK_KEYS = intArrayOf(106, 89, 5, 94, 3, 55, 127)

    // Start offset of the rolling key, chosen by the first character of an encoded string
    private val SHIFT_TABLE = intArrayOf(
      111, 136, 113, 78, 157, 109, 140, 94, 236, 5,
      182, 241, 205, 242, 87, 50, 24, 166, 81, 48,
      38, 4, 107, 27, 155, 75, 28, 93, 54, 207,
      13, 203, 89, 40, 254, 138, 211, 62, 252, 161,
      112, 15, 179, 10, 145, 0, 128, 22, 216, 249,
      7, 232, 224, 185, 44, 167, 247, 9, 69, 234,
      170, 52, 47, 253, 239, 105, 60, 246, 98, 244,
      32, 118, 97, 12, 154, 74, 41, 71, 104, 120,
      225, 223, 16, 63, 202, 102, 23, 219, 11, 243,
      64, 1, 26, 186, 227, 132, 213, 172, 33, 29,
      3, 134, 195, 191, 181, 240, 255, 168, 218, 153,
      183, 59, 65, 215, 160, 192, 143, 158, 187, 19,
      214, 83, 251, 221, 204, 226, 92, 56, 212, 20,
      42, 173, 148, 116, 245, 137, 115, 80, 175, 124,
      174, 208, 70, 198, 196, 103, 210, 51, 76, 199,
      117, 206, 151, 85, 45, 2, 189, 95, 180, 171,
      96, 133, 68, 90, 178, 149, 25, 88, 21, 34,
      176, 123, 35, 99, 114, 235, 164, 165, 86, 101,
      127, 169, 250, 43, 130, 152, 119, 31, 233, 177,
      37, 110, 197, 84, 220, 135, 193, 229, 159, 121,
      30, 106, 73, 126, 39, 67, 237, 129, 57, 53,
      248, 146, 217, 61, 147, 66, 46, 77, 58, 82,
      18, 139, 190, 14, 108, 141, 231, 72, 163, 188,
      201, 222, 209, 100, 17, 200, 150, 122, 125, 238,
      156, 162, 79, 230, 8, 184, 55, 228, 6, 144,
      194, 131, 91, 36, 142, 49
    )

    /**
     * Companion properties initialize in textual order. CHUNK_KEYS must exist before this call,
     * and both string arrays must exist before THIN_CLIENT_COMMAND is computed below.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * Cache of decoded texts with the same 32 slots as encodedStrings, so every index that
     * decryptString derives must fall in 0..31.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(32)

    /**
     * Computed once during class initialization through decryptString, so its value is already
     * decoded when read.
     */
    @JvmField
    val THIN_CLIENT_COMMAND: String = decryptString(1353769863, 1353750092, 125075096401666L.toInt())

    private val logger: Logger = Logger.getInstance(ThinClientStarterBase::class.java)

    // Fills the encoded string table from two packed blobs of length-prefixed chunks
    private fun unpackStrings(): Array<String?> {
      // Both passes fill one shared array. The second pass starts at the count returned by the
      // first, so its entries follow the first blob's entries.
      val strings = arrayOfNulls<String>(32)
      val count = unpackChunks("", 42, 78, strings, 0)
      unpackChunks("", 16, 39, strings, count)
      return strings
    }

    /**
     * The first chunk's length is passed in, and every later chunk is preceded by one character
     * whose code is its length. Each character is XORed with mask xor CHUNK_KEYS[i % 7], where i
     * restarts at 0 for every chunk; position 8 of a chunk uses CHUNK_KEYS[1]. Returns the next
     * free index in target.
     */
    private fun unpackChunks(blob: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var chunkLength = firstLength
      var offset = 0
      while (true) {
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor CHUNK_KEYS[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        offset += chunkLength
        // The loop ends once the consumed length reaches the blob's end. Otherwise the next
        // character is read as the following chunk's length and skipped by offset++.
        if (offset >= blob.length) return count
        chunkLength = blob[offset].code
        offset++
      }
    }

    // Decodes an entry of the string table once and caches the result
    private fun decryptString(id: Int, salt: Int, key: Int): String {
      // Only the low 16 bits of id xor key xor 0x149a select the slot. A cached entry is returned
      // at once, so each slot is decoded at most once.
      val index = (id xor key xor 0x149a) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first encoded character indexes the 256-entry SHIFT_TABLE, so the
      // lookup always lands inside the table.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = salt xor key
      // Even and odd positions use separate keys: the low byte and the second byte of salt xor
      // key, each reduced by shift modulo 256. A byte of 10 with a shift of 20 gives -10, which
      // wraps to 246.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each character is decoded, its key is rotated right by 3 within 8 bits and XORed
          // with the decoded character. Key 1 rotates to 32, for example. Each character therefore
          // depends on all earlier characters of the same parity, so decoding must run from the
          // start.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The interned result is stored so that later calls with the same slot skip decoding.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }

  /**
   * Tells the platform that this starter accepts command lines forwarded from another launch.
   */
  override fun canProcessExternalCommandLine(): Boolean = true

  /**
   * Connects with no coroutine scope, so argument consumers receive null, then suspends until the
   * session state flow emits Connected or Terminated. Connected maps to OK, and Terminated passes
   * on its exit code and message.
   */
  override suspend fun processExternalCommandLine(
    args: List<String>,
    currentDirectory: String?
  ): CliResult? {
    // Only the low 32 bits of this key are used, and together with each id/salt pair they pick one
    // table entry.
    val stringKey = 42130704901360L

    logger.info(decryptString(1370730060 - 32226, 1370730060 - 33566, stringKey.toInt()))

    connectAndOpenProject(args, null)

    val flow = ConnectionStateMachine.session.model().state().flow()

    // Wait until the connection either succeeds or terminates
    val connectionStateKind = flow.first { it is Connected || it is Terminated }

    logger.info(decryptString(1370730060 - 32225, 1370730060 - 31390, stringKey.toInt()))

    if (connectionStateKind is Connected)
      return CliResult.OK
    else if (connectionStateKind is Terminated)
      return CliResult(connectionStateKind.exitCode, connectionStateKind.message)
    else
      throw IllegalStateException(decryptString(1370730060 - 32227, -1370730060 - -19948, stringKey.toInt()) + connectionStateKind)
  }

  override fun premain(args: List<String>) {
    val stringKey = 82119076315709L
    // The second argument must be the connection URL. If the fragment parameter is absent, premain
    // returns without changing anything.
    val url = URI(args[1])

    val isNewUIFlag = getFragmentParameters(url)[decryptString(-698340960 - 37631, -698340960 - 15127, stringKey.toInt())]?.toBoolean() ?: return

    // When the requested mode already matches the current UI, nothing is overridden and
    // needsToStoreNewUiInStart stays false.
    if (isNewUIFlag == ExperimentalUI.isNewUI()) return

    logger.info(decryptString(-698340960 - 37632, 698340960 + 19701, stringKey.toInt()) + isNewUIFlag)

    NewUiValue.overrideNewUiForOneRemDevSession(isNewUIFlag)

    needsToStoreNewUiInStart = true
  }

  /**
   * Set only by premain after an override, and read by connectAndOpenProject to decide whether the
   * EDT step runs.
   */
  @JvmField
  internal var needsToStoreNewUiInStart: Boolean = false

  override suspend fun start(args: List<String>) {
    val stringKey = 89622854434696L

    logger.info(decryptString(-228192870 + 56704, 228192870 - 49254, stringKey.toInt()))

    // The arguments are recorded before the base startup, so a later restart can reuse them.
    Restarter.setMainAppArgs(args)

    super.start(args)

    logger.info(decryptString(-228192870 + 56705, 228192870 - 52013, stringKey.toInt()))
  }

  /**
   * Instead of opening a project from the arguments, this announces frame creation inside a
   * telemetry span and then connects using cs for asynchronous consumer work.
   */
  override suspend fun openProjectIfNeeded(
    args: List<String>,
    app: Application,
    cs: CoroutineScope,
    publisher: AppLifecycleListener,
  ) {
    val stringKey = 78964768934106L

    span(decryptString(1795265790 - 63667, 1795265790 - 49698, stringKey.toInt())) {
      publisher.appFrameCreated(args)
    }

    // In headless mode the start event is recorded inline; otherwise it is launched on cs so it
    // does not hold up the connection.
    if (app.isHeadlessEnvironment) {
      LifecycleUsageTriggerCollector.onIdeStart()
    }
    else {
      cs.launch {
        LifecycleUsageTriggerCollector.onIdeStart()
      }
    }

    connectAndOpenProject(args, cs)
  }

  /**
   * Returns a copy of args without the arguments that consumers took. A matching argument has its
   * prefix removed and is trimmed before being passed on. Because the loop walks the original
   * list, duplicate argument strings are each handled and each removes one copy. If two consumers
   * match the same argument, the second removal fails and is logged as a warning.
   */
  private fun runArgConsumers(args: List<String>, cs: CoroutineScope?): List<String> {
    val mutableArgs = args.toMutableList()

    for (arg in args) {
      ThinClientStarterArgConsumer.EP.forEachExtensionSafe { consumer ->
        val stringKey = 99663817787715L
        val prefix = decryptString(-898353780 + 43074, -898353780 + 26606, stringKey.toInt()) + consumer.argName + ""
        if (arg.startsWith(prefix)) {
          logger.info(decryptString(-898353780 + 43061, 898353780 - 51052, stringKey.toInt()) + consumer.javaClass.name +
                      decryptString(-898353780 + 43060, -898353780 + 41447, stringKey.toInt()) + arg)
          consumer.consume(arg.replace(prefix, "").trim(), cs)
          if (!mutableArgs.remove(arg)) {
            logger.warn(decryptString(-898353780 + 43063, -898353780 + 35213, stringKey.toInt()) + consumer.argName +
                        decryptString(-898353780 + 43062, -898353780 + 40398, stringKey.toInt()))
          }
        }
      }
    }

    return mutableArgs
  }

  private suspend fun connectAndOpenProject(args: List<String>, asyncCoroutineScope: CoroutineScope?) {
    val stringKey = 70426848342375L
    val url = args[1]

    // The tracker is notified before consumers run and before any state change below.
    ConnectionFlowTracker.onConnectionRequested(url)

    val mutableArgs = runArgConsumers(args, asyncCoroutineScope)

    val uri: URI = URI.create(url)
    ConnectionStateMachine.session.updateUri(uri)

    // Runs only after premain overrode the UI mode. Any modality lets it run on the EDT even while
    // a modal dialog is open.
    if (needsToStoreNewUiInStart) {
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(),
                  ThinClientStarterBaseConnectAndOpenProjectClosure2(this))
    }

    // An optional third argument gives the user name; otherwise the stored local setting is used.
    var userName: String = mutableArgs.getOrNull(2) ?: LocalUserSettings.userName

    // The same fragment flag that premain read, parsed again from the URL.
    val isNewUIFlag = getFragmentParameters(URI(url))[decryptString(-2025424710 + 44345, 2025424710 - 47368, stringKey.toInt())]?.toBoolean()

    if (isNewUIFlag != null) {
      val project = ProjectManager.getInstance().openProjects.firstOrNull()

      // With a project already open, a UI mode that differs from the request ends the session as
      // Terminated before any connection. With no open project, the mismatch is only logged.
      if (project != null && isNewUIFlag != ExperimentalUI.isNewUI()) {
        ConnectionStateMachine.session.updateState(
          Terminated(
            ConnectionErrorCode.TWO_CLIENTS_DIFFERENT_NEW_UI.code,
            PlatformFrontendSplitBundle.message(decryptString(-2025424710 + 44339, -2025424710 + 46699, stringKey.toInt()))
          )
        )
        return
      }

      if (isNewUIFlag != ExperimentalUI.isNewUI()) {
        logger.info(decryptString(-2025424710 + 44338, 2025424710 - 64979, stringKey.toInt()) + isNewUIFlag +
                    decryptString(-2025424710 + 44341, -2025424710 + 43863, stringKey.toInt()) + ExperimentalUI.isNewUI() +
                    decryptString(-2025424710 + 44340, -2025424710 + 52724, stringKey.toInt()))
      }
    }

    // True when the name starts with either of two encoded prefixes.
    fun String.isUsernameFromCommandLineBug(): Boolean {
      val prefixKey = 50647675072305L
      return startsWith(decryptString(1420667730 + 53349, -1420667730 - 26381, prefixKey.toInt())) ||
             startsWith(decryptString(1420667730 + 53348, 1420667730 + 39539, prefixKey.toInt()))
    }

    // Such a name is replaced by the system user name. The stored setting is corrected only if it
    // also has one of those prefixes.
    if (userName.isUsernameFromCommandLineBug()) {
      userName = SystemProperties.getUserName()
      if (LocalUserSettings.userName.isUsernameFromCommandLineBug()) {
        LocalUserSettings.userName = SystemProperties.getUserName()
      }
    }

    ConnectionFlowTracker.onConnectionStarting()

    val arguments = ConnectionFlowArguments(userName, URI.create(url))
    val result = RequestHandler.connect(arguments)

    // A result launched in another process ends the session with its own error code and returns
    // without calling proceed; every other result proceeds.
    if (result is LaunchedInOtherProcessResult) {
      logger.error(decryptString(-2025424710 + 44335, -2025424710 + 40128, stringKey.toInt()))
      ConnectionStateMachine.session.updateState(
        Terminated(
          ConnectionErrorCode.LAUNCHED_IN_OTHER_PROCESS.code,
          PlatformFrontendSplitBundle.message(decryptString(-2025424710 + 44334, 2025424710 - 35795, stringKey.toInt()))
        )
      )
      return
    }

    result.proceed()
  }
}
