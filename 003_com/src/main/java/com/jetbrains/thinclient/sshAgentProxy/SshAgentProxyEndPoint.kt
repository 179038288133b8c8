/*
 * Answers SSH agent requests (listing identities and signing) that arrive over the rd protocol
 * from a frontend session. It serves them either through the local agent connector from
 * SshConnectionService or through a lazily built isolated connector loaded with a single key file.
 * appSessionInitialized registers both handlers on a per-session background scheduler and copies
 * the forwarding setting into the model. Each handler calls
 * configureConnectionWithUserNotification, which reuses stored parameters that
 * isConnectionParametersValid accepts or else shows SshAuthRequestDialog, then
 * createConnectionFromParams builds the connection. Failures become notifications plus empty or
 * failure results, and log and message keys come from a string table decoded lazily in the
 * companion object.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.context.CallContext
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope

/**
 * This endpoint service is started when a new frontend session is initialized.
 *
 * It uses SshConnectionService.getAgentProxyConnectorFactory() to obtain the SSH agent connection.
 * Also, it allows to choose SSH keys using UI if agent forwarding is enabled in the RD.
 */
class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope): ClientSessionListener {
  /**
   * Holds the encoded string table, its decode cache and the logger, all assigned once in the init
   * block.
   */
  companion object {
    /**
     * Encoded entries, filled in order by the init loop with 43 slots; decryptString reads them by
     * slot index.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Per-slot cache of decoded text, the same size as encryptedStrings; a slot stays null until
     * decryptString first asks for it.
     */
    private val decryptedStrings: Array<String?>
    private val notificationGroupId: String
    private val unknownError: String
    private val logger: Logger

    /**
     * encryptedStrings and decryptedStrings must be assigned before the decryptString calls at the
     * end of this block, because decryptString reads both arrays.
     */
    init {
      // Decodes the string table: the first blob is masked with 96, the second one with 127
      val strings = arrayOfNulls<String>(43)
      // Index of the next slot to fill; each decoded chunk takes exactly one slot.
      var count = 0
      var blob = ""
      var blobLength = blob.length
      // Only the first chunk of each blob has a fixed length; every later length is read from the
      // character that follows the previous chunk.
      var chunkLength = 14
      // Starts at -1 because the loop increments before reading, so the first chunk begins at 0;
      // afterwards the increment steps past the length character.
      var offset = -1
      var blobKey = 96
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        var pos = 0
        do {
          // The mask repeats every 7 positions within a chunk and is combined with the blob key,
          // so at position 0 of the first blob each character is XORed with 96 xor 94 = 62, and
          // position 7 reuses that mask.
          val mask = when (pos % 7) {
            0 -> 94
            1 -> 85
            2 -> 2
            3 -> 2
            4 -> 33
            5 -> 28
            else -> 19
          }
          chars[pos] = (chars[pos].code xor (blobKey xor mask)).toChar()
          pos++
        }
        while (pos < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // If characters remain, the one at offset holds the next chunk length, and the loop
        // continues inside the same blob.
        if (offset < blobLength) {
          chunkLength = blob[offset].code
          continue
        }
        // The second blob is the last, so finishing it ends decoding.
        if (blobKey == 127) {
          break
        }
        // Switches to the second blob: offset goes back to -1 and the chunk length back to 14, and
        // the key changes to 127.
        blob = ""
        blobLength = blob.length
        chunkLength = 14
        offset = -1
        blobKey = 127
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(43)
      notificationGroupId = decryptString(-1842491678, 1842482398, 126626068305385L.toInt())
      unknownError = decryptString(-1842491679, 1842493452, 126626068305385L.toInt())
      logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)
    }

    // Decodes an entry of the string table on first use and caches it
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index xor key xor a fixed constant, so every caller's index
      // and key pair must land on 0..42, or the array access throws.
      val slot = (index xor key xor 0xffffdb22.toInt()) and 0xffff
      // Each slot is decoded once; later calls return the cached interned string without
      // recomputing.
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The shift is picked from the low byte of the entry's first character through a fixed
        // 256-entry substitution table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 211; 1 -> 5; 2 -> 49; 3 -> 254; 4 -> 95; 5 -> 114; 6 -> 177; 7 -> 66
          8 -> 248; 9 -> 113; 10 -> 175; 11 -> 136; 12 -> 206; 13 -> 102; 14 -> 150; 15 -> 91
          16 -> 84; 17 -> 25; 18 -> 119; 19 -> 176; 20 -> 132; 21 -> 13; 22 -> 168; 23 -> 54
          24 -> 124; 25 -> 33; 26 -> 65; 27 -> 3; 28 -> 199; 29 -> 181; 30 -> 26; 31 -> 235
          32 -> 187; 33 -> 57; 34 -> 123; 35 -> 227; 36 -> 118; 37 -> 88; 38 -> 234; 39 -> 213
          40 -> 92; 41 -> 53; 42 -> 67; 43 -> 117; 44 -> 210; 45 -> 98; 46 -> 101; 47 -> 11
          48 -> 99; 49 -> 238; 50 -> 62; 51 -> 68; 52 -> 142; 53 -> 174; 54 -> 192; 55 -> 204
          56 -> 151; 57 -> 82; 58 -> 70; 59 -> 12; 60 -> 236; 61 -> 55; 62 -> 152; 63 -> 44
          64 -> 137; 65 -> 32; 66 -> 239; 67 -> 105; 68 -> 222; 69 -> 47; 70 -> 75; 71 -> 202
          72 -> 158; 73 -> 41; 74 -> 29; 75 -> 9; 76 -> 219; 77 -> 145; 78 -> 110; 79 -> 141
          80 -> 203; 81 -> 63; 82 -> 232; 83 -> 138; 84 -> 40; 85 -> 103; 86 -> 157; 87 -> 229
          88 -> 251; 89 -> 38; 90 -> 241; 91 -> 237; 92 -> 201; 93 -> 46; 94 -> 120; 95 -> 108
          96 -> 228; 97 -> 72; 98 -> 220; 99 -> 246; 100 -> 59; 101 -> 77; 102 -> 155; 103 -> 107
          104 -> 52; 105 -> 172; 106 -> 21; 107 -> 247; 108 -> 170; 109 -> 183; 110 -> 111; 111 -> 51
          112 -> 4; 113 -> 126; 114 -> 215; 115 -> 97; 116 -> 160; 117 -> 20; 118 -> 216; 119 -> 2
          120 -> 81; 121 -> 179; 122 -> 23; 123 -> 94; 124 -> 166; 125 -> 189; 126 -> 226; 127 -> 0
          128 -> 139; 129 -> 122; 130 -> 217; 131 -> 161; 132 -> 42; 133 -> 45; 134 -> 209; 135 -> 74
          136 -> 109; 137 -> 96; 138 -> 186; 139 -> 121; 140 -> 7; 141 -> 36; 142 -> 58; 143 -> 159
          144 -> 87; 145 -> 162; 146 -> 190; 147 -> 185; 148 -> 207; 149 -> 165; 150 -> 18; 151 -> 8
          152 -> 169; 153 -> 197; 154 -> 196; 155 -> 115; 156 -> 198; 157 -> 144; 158 -> 27; 159 -> 131
          160 -> 146; 161 -> 188; 162 -> 14; 163 -> 163; 164 -> 93; 165 -> 184; 166 -> 221; 167 -> 31
          168 -> 233; 169 -> 34; 170 -> 240; 171 -> 22; 172 -> 223; 173 -> 164; 174 -> 89; 175 -> 48
          176 -> 208; 177 -> 149; 178 -> 156; 179 -> 30; 180 -> 1; 181 -> 218; 182 -> 125; 183 -> 143
          184 -> 106; 185 -> 253; 186 -> 171; 187 -> 225; 188 -> 61; 189 -> 195; 190 -> 173; 191 -> 28
          192 -> 154; 193 -> 148; 194 -> 86; 195 -> 243; 196 -> 153; 197 -> 69; 198 -> 194; 199 -> 35
          200 -> 249; 201 -> 24; 202 -> 100; 203 -> 112; 204 -> 224; 205 -> 205; 206 -> 116; 207 -> 212
          208 -> 130; 209 -> 129; 210 -> 71; 211 -> 90; 212 -> 104; 213 -> 50; 214 -> 134; 215 -> 83
          216 -> 255; 217 -> 64; 218 -> 178; 219 -> 214; 220 -> 182; 221 -> 242; 222 -> 73; 223 -> 85
          224 -> 76; 225 -> 200; 226 -> 19; 227 -> 56; 228 -> 191; 229 -> 16; 230 -> 127; 231 -> 193
          232 -> 167; 233 -> 10; 234 -> 231; 235 -> 135; 236 -> 43; 237 -> 80; 238 -> 250; 239 -> 133
          240 -> 230; 241 -> 245; 242 -> 147; 243 -> 79; 244 -> 180; 245 -> 128; 246 -> 140; 247 -> 252
          248 -> 37; 249 -> 17; 250 -> 78; 251 -> 244; 252 -> 39; 253 -> 60; 254 -> 6; else -> 15
        }
        // seed xor key supplies two key bytes: the low byte drives even positions and the next
        // byte drives odd positions.
        val mixed = seed xor key
        // The subtraction wraps into 0..255; for example, a low byte of 10 with a shift of 20
        // gives -10 + 256 = 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use independent running keys, so the two halves of the string are
        // decoded as separate streams.
        for (pos in chars.indices) {
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            // After each character, the key is rotated right by 3 bits within one byte and XORed
            // with the just-decoded character, so every output depends on all earlier characters
            // of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
          }
          else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        // Interning makes repeated lookups of a slot return the identical string instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  /**
   * Used by createConnectionFromParams for the LocalAgent case: it asks SshConnectionService for
   * an agent connector and wraps the pair's first element in AgentProxy; the second element
   * appears only in trace output.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val key = 6555171070602L.toInt()
    val logEnabled = IsolatedSshAgentConnector.isPrimaryMode()

    val connector = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (connector != null) {
      if (logEnabled &&  logger.isTraceEnabled) {
        logger.trace(decryptString(-1050919260 - 50427, 1050919260 + 61599, key) + connector.second)
      }
      return SshAgentConnectionOverProxy(AgentProxy(connector.first))
    }

    // Outside primary mode a missing connector yields null silently; in primary mode the user gets
    // an informational notification before null is returned.
    if (!logEnabled) {
      return null
    }

    if (logger.isDebugEnabled) {
      logger.debug(decryptString(-1050919260 - 50426, 1050919260 + 51031, key), null as Throwable?)
    }

    notify(
        PlatformFrontendSplitBundle.message(decryptString(-1050919260 - 50425, 1051050330 - 65275, key)),
        NotificationType.INFORMATION)
    return null
  }

  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    // Each session gets its own background scheduler tied to its lifetime, and both request
    // handlers run on it.
    val backgroundScheduler =
      createBackgroundScheduler(lifetime, this@SshAgentProxyEndPoint.javaClass.name)

    val protocol = session.getProtocol()
    val sshAgentProxyModel = protocol.sshAgentProxyModel
    initCallbacks(sshAgentProxyModel, backgroundScheduler)

    val forwardingEnabled = SshAgentForwardingSettings.getInstance().forwardingEnabled
    // The model's enabled flag starts from the current forwarding setting; the subscription below
    // passes the same model to a listener on the settings topic.
    sshAgentProxyModel.enabled.set(forwardingEnabled)

    // The bus connection uses a disposable nested in the session lifetime, so the subscription
    // ends when the session does.
    application.messageBus.connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC,
                 SshAgentProxyEndPointAppSessionInitializedClosure(sshAgentProxyModel))
  }

  private fun initCallbacks(sshAgentProxyModel: SshAgentProxyModel,
                            scheduler: IScheduler) {
    // Returns an empty identity list outside primary mode, when no connection can be configured,
    // or when the agent call throws; only the successful path returns real identities.
    sshAgentProxyModel.requestIdentities.set(null, scheduler) { _, req ->
      val key = 125209290370608L.toInt()
      val logEnabled = IsolatedSshAgentConnector.isPrimaryMode()
      if (logEnabled && logger.isTraceEnabled) {
        logger.trace(decryptString(1891209030 + 9673, 1891209030 + 26101, key))
      }

      if (!logEnabled) {
        return@set RdTask.fromResult(emptyList())
      }

      // The first argument is the operation comment, which is logged at debug level only if the
      // user cancels the dialog.
      val connection = configureConnectionWithUserNotification(
          decryptString(1891209030 + 9670, 1891209030 + 16230, key),
          req.requesterProcess,
      ) ?: return@set RdTask.fromResult(emptyList())
      // Any throwable is turned into a warning notification and a logged warning; when the
      // exception has no message, another table string is used in its place.
      try {
        RdTask.fromResult(connection.requestIdentities(req))
      }
      catch (t: Throwable) {
        notify(
            PlatformFrontendSplitBundle.message(decryptString(1891209030 + 9671, -1891209030 - 10722, key),
                                                t.message ?: decryptString(1891209030 + 9658, -1891209030 - 12981, key)),
            NotificationType.WARNING)
        logger.warn(decryptString(1891209030 + 9708, -1891209030 - 11721, key), t)
        RdTask.fromResult(emptyList())
      }
    }

    // In secondary mode the request is answered with FailureSignRequestResult without consulting
    // the settings or a connection.
    sshAgentProxyModel.signRequest.set(null, scheduler) { _, arg ->
      val key = 126225780003768L.toInt()
      val isInternal = IsolatedSshAgentConnector.isSecondaryMode()
      if (!isInternal && logger.isTraceEnabled) {
        logger.trace(decryptString(-986170680 - -19953, -986170680 - -18011, key) + arg)
      }

      if (isInternal) {
        return@set RdTask.fromResult(FailureSignRequestResult())
      }

      val message = decryptString(-986170680 - -19958, 986170680 - 29236, key)
      // A null connection (forwarding off, dialog cancelled, or build failure) becomes a
      // FailureSignRequestResult rather than an error.
      val connection = configureConnectionWithUserNotification(message, arg.requesterProcess)
        ?: return@set RdTask.fromResult(FailureSignRequestResult())
      // Signing failures follow the same path as identity failures: a warning notification, a
      // logged warning and a failure result.
      try {
        val signedData: SignRequestResult = connection.sign(arg)
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-986170680 - -19959, 986170680 - 38989, key))
        }
        RdTask.fromResult(signedData)
      }
      catch (t: Throwable) {
        notify(
            PlatformFrontendSplitBundle.message(decryptString(-986170680 - -19956, 986170680 - 29597, key),
                                                t.message ?: decryptString(-986170680 - -19904, 986170680 - 49579, key)),
            NotificationType.WARNING)
        logger.warn(decryptString(-986170680 - -19957, 986170680 - 25956, key), t)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Decides per request which connection to use, in this order: the forwarding setting, then
   * stored parameters that still pass validation, then the user's answer in SshAuthRequestDialog.
   */
  private fun configureConnectionWithUserNotification(operationComment: String,
                                                      requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val key = 38754081070455L.toInt()
    val isInternal = IsolatedSshAgentConnector.isSecondaryMode()
    val settings = SshAgentForwardingSettings.getInstance()
    // With forwarding disabled, null is returned before any dialog or parameter check.
    if (!settings.forwardingEnabled) {
      if (!isInternal && logger.isTraceEnabled) logger.trace(decryptString(-591125700 - 40170, -591125700 - 15762, key))
      return null
    }

    var okClicked = false

    // The client id is only reported in trace output; a missing id does not stop the request.
    val clientId = CallContext.instance.getContext().getClientId()
    if (clientId == null && (isInternal || logger.isTraceEnabled)) {
      logger.trace(decryptString(-591125700 - 40159, -591125700 - 40301, key))
    }

    // Reuse the stored connection parameters if they are still valid; otherwise ask the user with SshAuthRequestDialog.
    val updatedDialogState: AuthDialogState = settings.lastDialogAuthState ?: AuthDialogState()
    val existingParams = settings.connectionParams
    // Valid stored parameters skip the dialog entirely and are turned straight into a connection.
    if (existingParams != null && isConnectionParametersValid(existingParams)) {
      if (!isInternal && logger.isTraceEnabled) {
        logger.trace(decryptString(-591125700 - 40160, 591125700 + 34552, key) + existingParams)
      }
      return createConnectionFromParams(existingParams)
    }

    val traceEnabled = logger.isTraceEnabled
    if (isInternal) {
      // no dialog is shown here: the trace flag stands for the dialog result and no access type matches
      if (traceEnabled) {
        settings.currentSessionParams = updatedDialogState.connectionParams
      }
      throw NoWhenBranchMatchedException()
    }
    if (traceEnabled) {
      logger.trace(decryptString(-591125700 - 40157, -591125700 - 28468, key))
    }

    // invokeAndWait blocks the handler's background thread until the dialog closes, which
    // guarantees okClicked is set before it is read below.
    application.invokeAndWait {
      val invertResult = IsolatedSshAgentConnector.isPrimaryMode()
      val dialog = SshAuthRequestDialog(coroutineScope, updatedDialogState, requesterProcess)
      var result = dialog.show()
      if (invertResult) {
        result = if (result == 0) 1 else 0
      }
      // Only the low bit of the result decides whether the dialog was accepted.
      okClicked = (result and 1) != 0
      // Changes reach the state object only on OK, so cancelling leaves the saved state untouched.
      if (okClicked) {
        dialog.applyChangesToState()
      }
    }

    // A cancelled dialog yields null, which the handlers turn into an empty list or a failure
    // result.
    if (!okClicked) {
      if (logger.isDebugEnabled) {
        logger.debug(operationComment + decryptString(-591125700 - 40158, -591125700 - 37380, key), null as Throwable?)
      }
      return null
    }
    // The accepted state is saved for either access type, so the next dialog opens with the same
    // choices.
    settings.lastDialogAuthState = updatedDialogState

    val selectedOption = updatedDialogState.accessType
    // Only AllowForSession writes currentSessionParams; AllowForThisRequest leaves it unchanged
    // and only traces.
    when (selectedOption) {
      // Allow once
      ProvideAccessType.AllowForThisRequest -> {
        // do not save the state globally.
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-591125700 - 40163, -591125700 - 11852, key))
        }
      }
      // Allow always
      ProvideAccessType.AllowForSession -> {
        settings.currentSessionParams = updatedDialogState.connectionParams
      }
    }

    // The connection for this request is always built from the parameters the dialog just
    // produced, whichever access type was chosen.
    return createConnectionFromParams(updatedDialogState.connectionParams)
  }

  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val key = 87659896517699L.toInt()
    val isInternal = IsolatedSshAgentConnector.isPrimaryMode()
    if (!isInternal) return null
    // Each forwarding type catches its own failures, reports them as informational notifications
    // and returns null instead of throwing.
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          getSshAgentConnection()
        }
        catch (t: Throwable) {
          logger.warn(decryptString(386001150 + 1646, -386001150 - -24048, key), t)
          notify(
              PlatformFrontendSplitBundle.message(decryptString(386001150 + 1649, 386001150 - 6471, key),
                                                  t.message ?: decryptString(386001150 + 1648, -386001150 - 2777, key)),
              NotificationType.INFORMATION)
          null
        }
      }
      ForwardingType.SpecifiedKey -> {
        try {
          // The shared isolated connector is emptied before the key is added, so only the file
          // named by the resolved key path is offered through the proxy.
          val connector = getIsolatedAgentConnector
          connector.clearKeys()
          connector.addSshKey(File(connectionParams.getResolvedKeyPath()))
          SshAgentConnectionOverProxy(AgentProxy(connector))
        }
        catch (t: Throwable) {
          logger.warn(decryptString(386001150 + 1651, 386001150 - 8456, key), t)
          notify(
              PlatformFrontendSplitBundle.message(decryptString(386001150 + 1650, 386001150 - 22538, key),
                                                  t.message ?: decryptString(386001150 + 1653, -386001150 - -19828, key)),
              NotificationType.INFORMATION)
          null
        }
      }
    }
  }

  /**
   * Built on first SpecifiedKey use and then reused for every later request in this endpoint; the
   * lambda supplies the MSYS agent directory as a File.
   */
  private val getIsolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    IsolatedSshAgentConnector.createConnector(IsolatedSshAgentConnector.createIdeaAskPassSupport()) {
      MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile()
    }
  }

  /**
   * Builds a notification whose group id and title come from the string table, and posts it with a
   * null project so it is not tied to any project.
   */
  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val key = 6486009906594L.toInt()
    val notification = Notification(
      decryptString(-609344430 + 47681, -609344430 - -31664, key),
      PlatformFrontendSplitBundle.message(decryptString(-609344430 + 47682, 609344430 - 36407, key)),
      message,
      notificationType
    )
    @Suppress("DEPRECATION")
    notification.notify(null)
  }

  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val key = 102889289233508L.toInt()
    val isInternal = IsolatedSshAgentConnector.isPrimaryMode()

    if (isInternal && logger.isTraceEnabled) {
      logger.trace(decryptString(947373960 - 55349, 947242890 + 50764, key) + connectionParams)
    }

    // For SpecifiedKey, an explicit file path is used unless it is blank, otherwise the
    // autodetected path; parameters fail when neither yields a path or the file does not exist.
    if (isInternal && connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      val keyPath = connectionParams.filePath.nullize(true) ?: connectionParams.getAutodetectedKeyPath()
      if (keyPath.isNullOrBlank()) {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(947373960 - 55352, -947242890 - 56977, key) + connectionParams)
        }
        return false
      }
      if (Files.notExists(Path.of(keyPath))) {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(947373960 - 55338, -947373960 + 62768, key) + keyPath)
        }
        return false
      }
    }

    val traceEnabled = logger.isTraceEnabled
    if (!isInternal) {
      return traceEnabled
    }
    if (traceEnabled) {
      // Primary-mode parameters that passed the key-file checks, including every LocalAgent
      // parameter set, are accepted.
      logger.trace(decryptString(947373960 - 55337, -947373960 + 57384, key))
    }
    return true
  }
}
