/*
 * Starts a client session in an application-wide coroutine scope and keeps its connection alive.
 * connect launches runSession in the ScopeService scope, then suspends on a CompletableDeferred
 * that the session's listener completes, or that fails with whatever the session throws.
 * runSession records the user name and hands its scope to CustomizerLaunchLambda.
 * monitorConnection calls reconnectLoop again and again, treating every pass after the first as a
 * reconnection. reconnectLoop connects through ProtocolConnector, records usage statistics, and
 * launches one ConnectionEstablishCoroutine per connection. Log and error texts come from a
 * companion string table that is decoded lazily and cached.
 */
package com.jetbrains.thinclient.startup

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.users.LocalUserSettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.startup.connection.ConnectionResult
import com.jetbrains.thinclient.startup.session.SessionAbortedException
import com.jetbrains.thinclient.startup.session.SessionState

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Supplies connection configuration and session handling to callers that use the ConfigSource and
 * SessionSource views.
 */
class ConnectionManager2 : ConfigSource, SessionSource {
    companion object {
        // Encoded string table; entries are decoded on first use by decode()
        private val encryptedStrings: Array<String?> = unpackStrings()
        /**
         * Cache parallel to encryptedStrings: slot i stays null until decode first resolves index
         * i, and later calls reuse it.
         */
        private val decodedStrings = arrayOfNulls<String>(12)
        private val logger = Logger.getInstance(ConnectionManager2.Companion::class.java)

        /**
         * Fills all 12 slots from two blobs. The second call starts at the count returned by the
         * first, so the two blobs occupy consecutive slots.
         */
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(12)
            val count = unpackBlob("", 20, 24, strings, 0)
            unpackBlob("", 47, 10, strings, count)
            return strings
        }

        // A blob holds consecutive chunks; every chunk after the first is prefixed by its length
        private fun unpackBlob(blob: String, firstLength: Int, key: Int, strings: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var position = 0
            while (true) {
                // Each chunk is transformed on its own, so the mask position i restarts at 0 for
                // every chunk.
                val chars = blob.substring(position, position + length).toCharArray()
                for (i in chars.indices) {
                    // The mask repeats every 7 characters and is combined with the per-blob key.
                    // Because XOR is its own inverse, applying the same mask and key again
                    // restores the input.
                    val mask = when (i % 7) {
                        0 -> 81
                        1 -> 78
                        2 -> 104
                        3 -> 71
                        4 -> 10
                        5 -> 125
                        else -> 79
                    }
                    chars[i] = (chars[i].code xor (key xor mask)).toChar()
                }
                // Slots are written in blob order; count is both the next free slot and the value
                // returned to the caller.
                strings[count++] = String(chars).intern()
                position += length
                // Stops once the chunk ends at or past the blob's end; otherwise the character at
                // position holds the next chunk's length.
                if (position >= blob.length) return count
                length = blob[position].code
                position++
            }
        }

        /**
         * Maps id and key to a table slot, masked to 16 bits; the result must fall in 0..11 or the
         * array access throws. The first call for a slot transforms the stored text and caches it,
         * and later calls return the cached string whatever salt they pass.
         */
        private fun decode(id: Int, salt: Int, key: Int): String {
            val index = (id xor key xor 0x3083) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The shift comes from the substitution of the low byte of the first stored
                // character, so it differs per entry.
                val shift = substitute(chars[0].code and 0xff)
                val mixed = salt xor key
                // Keeps each starting key in 0..255; for example, a low byte of 10 with shift 35
                // gives -25, which wraps to 231.
                var even = (mixed and 0xff) - shift
                if (even < 0) even += 256
                var odd = ((mixed and 0xffff) ushr 8) - shift
                if (odd < 0) odd += 256
                // Even and odd positions use separate running keys. Each key is rotated right by 3
                // within a byte and then XORed with the character just produced, so every output
                // depends on all earlier characters of the same parity.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor even).toChar()
                        even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor odd).toChar()
                        odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
                    }
                }
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }

        // Byte substitution used to derive the per-string shift
        private fun substitute(value: Int): Int = when (value) {
            0 -> 35; 1 -> 46; 2 -> 153; 3 -> 145; 4 -> 0; 5 -> 213; 6 -> 112; 7 -> 20
            8 -> 177; 9 -> 188; 10 -> 235; 11 -> 48; 12 -> 4; 13 -> 151; 14 -> 98; 15 -> 216
            16 -> 178; 17 -> 152; 18 -> 90; 19 -> 86; 20 -> 122; 21 -> 113; 22 -> 50; 23 -> 56
            24 -> 204; 25 -> 69; 26 -> 41; 27 -> 194; 28 -> 157; 29 -> 27; 30 -> 214; 31 -> 38
            32 -> 208; 33 -> 129; 34 -> 82; 35 -> 138; 36 -> 117; 37 -> 45; 38 -> 156; 39 -> 171
            40 -> 125; 41 -> 33; 42 -> 137; 43 -> 172; 44 -> 220; 45 -> 183; 46 -> 227; 47 -> 193
            48 -> 12; 49 -> 68; 50 -> 28; 51 -> 215; 52 -> 115; 53 -> 225; 54 -> 127; 55 -> 207
            56 -> 255; 57 -> 29; 58 -> 76; 59 -> 146; 60 -> 244; 61 -> 149; 62 -> 159; 63 -> 155
            64 -> 49; 65 -> 13; 66 -> 247; 67 -> 6; 68 -> 66; 69 -> 120; 70 -> 239; 71 -> 7
            72 -> 22; 73 -> 182; 74 -> 237; 75 -> 223; 76 -> 67; 77 -> 105; 78 -> 226; 79 -> 209
            80 -> 164; 81 -> 128; 82 -> 205; 83 -> 158; 84 -> 130; 85 -> 72; 86 -> 179; 87 -> 165
            88 -> 144; 89 -> 229; 90 -> 43; 91 -> 62; 92 -> 93; 93 -> 89; 94 -> 24; 95 -> 92
            96 -> 254; 97 -> 167; 98 -> 25; 99 -> 31; 100 -> 51; 101 -> 70; 102 -> 231; 103 -> 53
            104 -> 252; 105 -> 176; 106 -> 131; 107 -> 133; 108 -> 170; 109 -> 1; 110 -> 136; 111 -> 5
            112 -> 134; 113 -> 54; 114 -> 210; 115 -> 44; 116 -> 234; 117 -> 118; 118 -> 150; 119 -> 140
            120 -> 189; 121 -> 126; 122 -> 37; 123 -> 39; 124 -> 161; 125 -> 15; 126 -> 42; 127 -> 95
            128 -> 186; 129 -> 55; 130 -> 241; 131 -> 100; 132 -> 11; 133 -> 240; 134 -> 218; 135 -> 139
            136 -> 199; 137 -> 47; 138 -> 174; 139 -> 34; 140 -> 228; 141 -> 116; 142 -> 249; 143 -> 173
            144 -> 114; 145 -> 99; 146 -> 168; 147 -> 61; 148 -> 26; 149 -> 198; 150 -> 17; 151 -> 36
            152 -> 154; 153 -> 40; 154 -> 238; 155 -> 135; 156 -> 96; 157 -> 52; 158 -> 109; 159 -> 181
            160 -> 60; 161 -> 104; 162 -> 185; 163 -> 84; 164 -> 246; 165 -> 251; 166 -> 233; 167 -> 74
            168 -> 2; 169 -> 94; 170 -> 65; 171 -> 242; 172 -> 80; 173 -> 162; 174 -> 132; 175 -> 224
            176 -> 119; 177 -> 202; 178 -> 197; 179 -> 148; 180 -> 221; 181 -> 71; 182 -> 63; 183 -> 190
            184 -> 77; 185 -> 107; 186 -> 163; 187 -> 32; 188 -> 248; 189 -> 14; 190 -> 211; 191 -> 78
            192 -> 102; 193 -> 75; 194 -> 106; 195 -> 253; 196 -> 18; 197 -> 58; 198 -> 169; 199 -> 219
            200 -> 192; 201 -> 64; 202 -> 196; 203 -> 111; 204 -> 97; 205 -> 9; 206 -> 203; 207 -> 200
            208 -> 57; 209 -> 21; 210 -> 10; 211 -> 212; 212 -> 236; 213 -> 160; 214 -> 108; 215 -> 222
            216 -> 143; 217 -> 166; 218 -> 245; 219 -> 201; 220 -> 8; 221 -> 191; 222 -> 88; 223 -> 81
            224 -> 83; 225 -> 123; 226 -> 121; 227 -> 110; 228 -> 184; 229 -> 250; 230 -> 230; 231 -> 73
            232 -> 3; 233 -> 23; 234 -> 124; 235 -> 195; 236 -> 19; 237 -> 103; 238 -> 175; 239 -> 243
            240 -> 147; 241 -> 30; 242 -> 101; 243 -> 232; 244 -> 142; 245 -> 91; 246 -> 180; 247 -> 85
            248 -> 16; 249 -> 217; 250 -> 187; 251 -> 59; 252 -> 87; 253 -> 79; 254 -> 141
            else -> 206
        }
    }

    /**
     * Returns once the session reports a result through the listener, or throws what the session
     * failed with.
     */
    suspend fun connect(
        userName: String,
        settings: ClientConfig,
    ): ConnectionResult? {
        val key = 40462893389088L
        val deferred = CompletableDeferred<ConnectionResult>()
        val listener = ConnectionEstablishedListener(deferred)

        // Without the service there is no scope to run in, so this fails at once. The message
        // includes the service class name, its class loader and the current ClientId.
        val service = ApplicationManager.getApplication().getService(ScopeService::class.java)
            ?: throw RuntimeException(decode(6553500 - (-9735).toChar().code, -6553500 - -(-21493).toChar().code, key.toInt()) + ScopeService::class.java.name
                + decode(6553500 - (-9734).toChar().code, -6553500 - -(-13513).toChar().code, key.toInt()) + ScopeService::class.java.classLoader
                + decode(6553500 - (-9733).toChar().code, -6553500 - -(-4477).toChar().code, key.toInt()) + ClientId.currentOrNull + "")
        // The session is launched in the service's scope, not as a child of the caller. Cancelling
        // the caller therefore stops only the await below, not the session.
        service.scope.launch {
            try {
                // The settings are wrapped in a flow that nothing here updates, so this session
                // sees one fixed configuration.
                runSession(MutableStateFlow(settings), userName, listener)
            } catch (e: Throwable) {
                // Completing the deferred first wakes the waiting caller. Rethrowing still lets
                // the service scope see the failure.
                deferred.completeExceptionally(e)
                throw e
            }
        }

        // Suspends until the listener completes the deferred or the catch above fails it.
        return deferred.await()
    }

    /**
     * Declared Nothing: it never returns normally and ends only by throwing or by cancellation.
     */
    suspend fun runSession(connectionInfoFlow: StateFlow<ClientConfig?>, userName: String, connectionContext: ConnectionContext): Nothing {
        // Sets the global local user name before any session work starts, so the launched code
        // sees it.
        LocalUserSettings.userName = userName
        coroutineScope {
            // coroutineScope waits for every child the lambda launches in this scope, which keeps
            // runSession suspended for the whole session.
            CustomizerLaunchLambda(this@ConnectionManager2, connectionInfoFlow, connectionContext)(this)
        }
    }

    internal suspend fun monitorConnection(connectionInfoFlow: StateFlow<ClientConfig?>, connectionContext: ConnectionContext): Nothing {
        val key = 72153112374339L
        // False only on the first pass; it decides which statistics event logConnection reports.
        var isReconnection = false
        while (true) {
            // Throws if this coroutine was cancelled, so the retry loop stops between passes
            // instead of reconnecting.
            coroutineContext.ensureActive()
            try {
                reconnectLoop(connectionInfoFlow, isReconnection, connectionContext)
            } catch (e: SessionAbortedException) {
                val message = e.message
                logger.info(decode(1956744030 + 20838, 1956744030 + 3445, key.toInt()) + message
                    + decode(1956744030 + 20839, 1956744030 + 18970, key.toInt()))
                throw e
            } catch (c: SessionState) {
                val newState = c.message
                logger.info(decode(1956744030 + 20840, 1956744030 + 964, key.toInt()) + newState
                    + decode(1956744030 + 20841, 1956744030 + 3884, key.toInt()))
            } catch (e: CancellationException) {
                logger.info(decode(1956744030 + 20842, -1956744030 - 7400, key.toInt()))
                throw e
            } catch (e: Throwable) {
                // Any other failure is logged and retried as a reconnection.
                logger.error(decode(1956744030 + 20843, 1956744030 - 1002, key.toInt()), e)
            }
            isReconnection = true
        }
    }

    /**
     * coroutineScope makes this call wait for every connection coroutine launched below before it
     * returns.
     */
    private suspend fun reconnectLoop(connectionInfoFlow: StateFlow<ClientConfig?>, isReconnection: Boolean, connectionContext: ConnectionContext) = coroutineScope {
        ProtocolConnector.connect(connectionInfoFlow, isReconnection) { protocolConnectionData, _ ->
            logConnection(isReconnection, protocolConnectionData)
            // The establish coroutine is a child of this scope, so its failure cancels the connect
            // attempt and surfaces in monitorConnection.
            launch { ConnectionEstablishCoroutine(connectionContext, protocolConnectionData).invokeSuspend() }
        }
    }

    /**
     * A reconnection reports the IP version and both ping values; the first connection also
     * reports the client kind and type.
     */
    private fun logConnection(isReconnection: Boolean, protocolConnectionData: ClientConnection) {
        val ipVersion = protocolConnectionData.connectionDetails().ipVersion()
        val ping = protocolConnectionData.pingTracker()

        if (isReconnection) {
            CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnection(
                ipVersion,
                ping.pingDirect.value,
                ping.pingUiThread.value)
        } else {
            val clientKind = protocolConnectionData.connectionDetails().clientKind()
            val clientType = protocolConnectionData.connectionDetails().clientType()
            CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onGuestConnected(
                ipVersion,
                clientKind,
                clientType,
                ping.pingDirect.value,
                ping.pingUiThread.value)
        }
    }
}
