/*
 * Keeps a thin-client connection going in a loop. Each pass marks the session as connecting,
 * builds a connector on a fresh nested lifetime and connects with the stored info. Failures
 * outside the rethrown kinds are logged and count against a retry budget unless retries are
 * unlimited; the nested lifetime is then ended, and the loop waits a fixed delay before the next
 * try. On success it hides the overlay, runs the result action in its own scope and starts again
 * when that returns. Log texts come from decodeString, which caches what it decodes, by slot, in
 * the companion.
 */
package com.jetbrains.thinclient.connection

import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.overlay.HideOverlayThing
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connection.errors.ConnectionException
import com.jetbrains.thinclient.connection.errors.ConnectionFailedException
import com.jetbrains.thinclient.connection.errors.ConnectionTargetNotFoundException
import com.jetbrains.thinclient.connection.errors.ErrorTimeoutException
import com.jetbrains.thinclient.connection.errors.RetryExhaustedException
import com.jetbrains.thinclient.connection.options.ConnectionOptions
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine

import java.io.FileNotFoundException
import java.io.IOException

import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal class ConnectWithRetry(private val config: ConnectionInfo, private val progressWindow: ConnectionProgressWindow?, private val pinHandler: SecureWirePinHandler?, private val resultAction: suspend (ClientConnection) -> Unit) {
	suspend operator fun invoke(context: CoroutineScope, parentLifetime: Lifetime) {
		val connZ = config.retryInfo
		// The budget counts down from attempts. With attempts 3, the third failure brings it to 0
		// and throws. With attempts of 0 or less, the first failure throws.
		var connectionRetriesLeft = connZ.attempts
		// Taken once before the loop, so the elapsed time logged later counts from the first pass,
		// including earlier retries and sessions.
		val mark = TimeSource.Monotonic.markNow()

		// once a session ends, a new connection is started
		while (true) {
			// Checked before each pass so a cancelled caller stops here instead of reconnecting.
			context.coroutineContext.ensureActive()

			ConnectionStateMachine.session.updateState(ConnectionStateKind.Connecting)

			val nested = parentLifetime.createNested()

			val (conn, connection) = try {
				val conn = ThinClientConnector2(
					nested,
					progressWindow,
					pinHandler,
					null
				)

				conn to conn.connect(config)
			} catch (e: ConnectionException) {
				// Connection errors pass through unchanged, so they skip the retry path below.
				throw e
			} catch (e: ErrorHttpResponseException) {
				// HTTP error responses end the loop at once, keeping the server's presentable
				// message.
				throw ConnectionFailedException(e.presentableMessage)
			} catch (e: Throwable) {
				// If the failure came from cancellation, this rethrows before any retry is
				// counted.
				context.coroutineContext.ensureActive()

				// A missing target ends the loop without using up a retry.
				if (e is IOException && e.cause is FileNotFoundException) {
					throw ConnectionTargetNotFoundException()
				}

				// With unlimited retries the counter is never touched and the loop keeps retrying.
				if (!connZ.retryIndefinitely) {
					connectionRetriesLeft -= 1

					ThinClientConnector2.logger.info("${decodeString(-1135590480 - 11631, 1135590480 + 65, STRING_KEY.toInt())}${connectionRetriesLeft}")

					if (connectionRetriesLeft <= 0) {
						throw RetryExhaustedException(config.targetName, connZ.attempts)
					}
				}

				// Timeouts are logged by message only; other failures are logged with the full
				// throwable.
				if (e is ErrorTimeoutException) {
					ThinClientConnector2.logger.warn("${decodeString(-1135590480 - 11632, -1135590480 - -15280, STRING_KEY.toInt())}${e.message}${decodeString(-1135590480 - 11629, -1135590480 - 5793, STRING_KEY.toInt())}")
				} else {
					ThinClientConnector2.logger.warn(decodeString(-1135590480 - 11630, -1135590480 - 480, STRING_KEY.toInt()), e)
				}

				// drop the failed attempt before trying again
				nested.terminate()

				// delay is cancellable, so cancelling during the wait also ends the loop.
				delay(ConnectionOptions.retryDelay.value)
				continue
			}

			val elapsed = mark.elapsedNow()
			ThinClientConnector2.logger.info("${decodeString(-1135590480 - 11627, -1135590480 - 14064, STRING_KEY.toInt())}${elapsed.inWholeMilliseconds}${decodeString(-1135590480 - 11628, -1135590480 - -9503, STRING_KEY.toInt())}")

			HideOverlayThing.getInstance().setShown(false)

			// coroutineScope returns only after every child the action launches has finished, so
			// the next connection starts only after this session's work is done.
			coroutineScope {
				ScopedSuspendAction(resultAction, connection).run()
			}
		}
	}

	companion object {
		/**
		 * Passed to decodeString as its third argument; toInt keeps only the low 32 bits.
		 */
		private const val STRING_KEY = 97687895554811L

		/**
		 * Chosen by index % 7 and combined with each blob's salt.
		 */
		private val CHAR_MASKS = intArrayOf(123, 42, 21, 44, 3, 1, 23)

		// first-char lookup used to derive the per-string keys
		private val KEY_TABLE = intArrayOf(
			97, 176, 132, 145, 104, 188, 110, 30, 157, 135,
			179, 72, 207, 61, 22, 121, 236, 115, 231, 205,
			7, 164, 15, 32, 31, 127, 133, 139, 137, 3,
			57, 120, 77, 220, 229, 175, 178, 224, 242, 80,
			8, 0, 182, 107, 119, 215, 19, 222, 123, 194,
			55, 91, 172, 212, 140, 174, 116, 34, 149, 62,
			92, 35, 196, 255, 193, 122, 210, 25, 101, 105,
			45, 160, 98, 109, 43, 84, 186, 33, 213, 51,
			211, 111, 240, 85, 247, 185, 208, 233, 167, 219,
			239, 198, 48, 234, 89, 49, 228, 191, 112, 24,
			143, 202, 161, 218, 181, 16, 144, 148, 158, 103,
			168, 124, 6, 235, 251, 151, 209, 20, 37, 9,
			169, 206, 195, 26, 232, 64, 130, 254, 199, 59,
			204, 29, 38, 155, 2, 165, 171, 221, 177, 28,
			173, 73, 162, 12, 71, 134, 69, 230, 147, 11,
			102, 96, 90, 197, 76, 42, 58, 250, 117, 150,
			13, 237, 67, 246, 68, 166, 136, 1, 66, 18,
			248, 244, 82, 106, 4, 36, 50, 226, 170, 216,
			47, 70, 93, 39, 241, 94, 214, 114, 190, 46,
			79, 17, 108, 243, 223, 78, 56, 252, 81, 142,
			180, 159, 95, 253, 217, 156, 128, 153, 99, 27,
			225, 201, 40, 189, 41, 154, 238, 52, 163, 113,
			87, 184, 10, 152, 14, 44, 21, 23, 249, 65,
			146, 5, 53, 63, 227, 131, 245, 74, 126, 200,
			118, 60, 100, 138, 141, 54, 192, 125, 203, 129,
			183, 88, 83, 187, 86, 75
		)

		private val encryptedStrings: Array<String?> = unpackStrings()

		private val decodedStrings = arrayOfNulls<String>(7)

		// each blob holds length-prefixed segments; the length of the first segment is given separately
		private fun unpackStrings(): Array<String?> {
			// count carries over between blobs, so segments fill the result in order across both.
			val result = arrayOfNulls<String>(7)
			var count = 0
			for ((blob, firstLength, salt) in listOf(Triple("", 50, 96), Triple("", 3, 119))) {
				var pos = 0
				var length = firstLength
				while (true) {
					val chars = blob.substring(pos, pos + length).toCharArray()
					var index = 0
					do {
						chars[index] = (chars[index].code xor (salt xor CHAR_MASKS[index % 7])).toChar()
						index++
					} while (index < chars.size)
					result[count++] = String(chars).intern()
					pos += length
					if (pos >= blob.length) {
						break
					}
					// After a segment, the next char's code gives the following segment's length.
					length = blob[pos].code
					pos++
				}
			}
			return result
		}

		private fun decodeString(codedLong: Int, idLong1: Int, repStr: Int): String {
			// The slot is the low 16 bits of this mix and must fall in 0..6 to index the arrays.
			val slot = (codedLong xor repStr xor 0x2CBA) and 0xFFFF
			// Each slot is decoded once and then served from the cache.
			decodedStrings[slot]?.let { return it }

			val chars = encryptedStrings[slot]!!.toCharArray()
			val shift = KEY_TABLE[chars[0].code and 0xFF]
			val seed = idLong1 xor repStr
			// The even and odd keys come from the low and second bytes of the seed, each minus the
			// shift and wrapped into 0..255.
			var evenKey = (seed and 0xFF) - shift
			if (evenKey < 0) {
				evenKey += 256
			}
			var oddKey = ((seed and 0xFFFF) ushr 8) - shift
			if (oddKey < 0) {
				oddKey += 256
			}
			for (index in chars.indices) {
				if (index % 2 == 0) {
					chars[index] = (chars[index].code xor evenKey).toChar()
					// The key rotates right by 3 within 8 bits and is then mixed with the decoded
					// char, so each char depends on the previous decoded char in the same even or
					// odd position.
					evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xFF
				} else {
					chars[index] = (chars[index].code xor oddKey).toChar()
					oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xFF
				}
			}
			val decoded = String(chars).intern()
			decodedStrings[slot] = decoded
			return decoded
		}
	}
}
