/*
 * Shows quick documentation in the thin client for one editor and offset by asking the host, over
 * the rd protocol model, to start a quick-doc session and then rendering the element's description
 * HTML. The session request is built once as a lazily started coroutine on the IO dispatcher, and
 * is skipped entirely when a session was passed in. Documentation and link resolution both go
 * through the same session lookup, so a dead lifetime turns either into a null result. A resolved
 * link becomes a new target that reuses this target's lifetime and session and carries the fetched
 * element info.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.model.Pointer
import com.intellij.platform.backend.documentation.DocumentationResult
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import com.intellij.platform.backend.presentation.TargetPresentation
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.ui.RichTextHtmlUtils
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The three optional arguments let a caller supply an existing lifetime, session and element info;
 * resolveLink passes all three, so its targets never send a session request of their own.
 */
class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {
  companion object {
    /**
     * Filled once in the companion init with six encoded entries; decryptedStrings caches their
     * decoded forms at the same slot indices.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val chunkMix = intArrayOf(126, 62, 107, 60, 86, 71, 42)
      val pool = arrayOfNulls<String>(6)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = 8
      var position = -1
      var key = 95
      var lastPart = false
      // Each chunk is XORed character by character with key mixed with chunkMix at index mod 7,
      // then interned into the pool; once the first data string is used up, one more pass runs
      // with its own chunk length and key, and lastPart stops the loop after it.
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (key xor chunkMix[index % 7])).toChar()
          index++
        } while (index < chars.size)
        pool[count++] = String(chars).intern()
        position += chunkLength
        if (position < length) {
          // each following chunk is prefixed by its length
          chunkLength = data[position].code
          continue
        }
        if (lastPart) break
        data = ""
        length = data.length
        chunkLength = 17
        position = -1
        key = 44
        lastPart = true
      }
      encryptedStrings = pool
      decryptedStrings = arrayOfNulls(6)
    }

    /**
     * Indexed by the low byte of a pooled string's first character; the value found is the shift
     * subtracted from both decoding keys.
     */
    private val substitutionTable = intArrayOf(
      219, 117, 126, 122, 114, 20, 180, 144, 56, 86,
      90, 69, 32, 176, 190, 234, 75, 169, 242, 28,
      166, 111, 26, 27, 161, 42, 62, 158, 162, 8,
      164, 200, 19, 108, 136, 232, 131, 197, 45, 5,
      237, 157, 255, 229, 220, 120, 250, 173, 139, 208,
      81, 141, 133, 199, 44, 109, 53, 243, 202, 186,
      124, 218, 172, 50, 38, 98, 168, 187, 189, 217,
      228, 51, 138, 135, 147, 76, 36, 213, 4, 192,
      60, 165, 132, 204, 115, 244, 206, 47, 39, 123,
      22, 210, 179, 102, 14, 137, 43, 101, 24, 155,
      196, 23, 55, 178, 35, 177, 96, 129, 48, 160,
      198, 112, 93, 130, 97, 171, 235, 201, 236, 183,
      205, 78, 142, 207, 127, 65, 238, 57, 222, 30,
      103, 128, 88, 225, 143, 6, 145, 59, 58, 34,
      193, 148, 63, 251, 224, 85, 223, 119, 68, 107,
      134, 182, 33, 152, 64, 31, 125, 18, 252, 153,
      212, 94, 84, 52, 188, 99, 249, 91, 240, 92,
      41, 146, 113, 70, 105, 95, 29, 163, 226, 0,
      67, 195, 154, 49, 37, 246, 221, 175, 191, 9,
      248, 159, 16, 151, 10, 80, 116, 209, 73, 15,
      12, 66, 254, 1, 247, 79, 156, 140, 167, 77,
      11, 239, 46, 194, 17, 104, 54, 184, 245, 40,
      21, 110, 82, 25, 233, 185, 61, 13, 89, 174,
      149, 71, 74, 181, 253, 87, 100, 214, 2, 203,
      170, 83, 106, 216, 150, 241, 231, 72, 227, 211,
      215, 121, 3, 230, 7, 118,
    )

    // Decodes a string from the packed pool and caches it
    private fun decryptString(first: Int, second: Int, seed: Int): String {
      // The slot is first xor seed xor a fixed mask, kept to 16 bits; it must land within the
      // six-entry pool or the array access throws.
      val slot = (first xor seed xor 0xffffc217.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = substitutionTable[chars[0].code and 0xff]
        val mixed = second xor seed
        // The low byte of second xor seed seeds the even-position key and the next byte seeds the
        // odd-position key; each has the shift subtracted and is wrapped back into 0..255.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // After each character is decoded, its key is rotated right by three bits within a byte
        // and XORed with the decoded character, so each output depends on the earlier characters
        // at the same parity.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // Caching means later calls for the same slot return the stored string without decoding
        // again.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

  /**
   * Read only when no initialLifetime was given, and only on first access of lifetime.
   */
  private val newLifetime by lazy { provider.nextLifetime }
  /**
   * LAZY start means the host request is sent only on the first await, and every later await
   * shares that one result.
   */
  private val quickDocSessionAsync: Deferred<QuickDocSession> =
    scope.async(start = CoroutineStart.LAZY) {
      val request = SessionRequest(editorId, offset)
      val model = provider.project.frontendProjectSession.protocolModel.quickDocHostModel
      model.startQuickDocSession.startSuspending(lifetime, request)
    }
  /**
   * The target serves as its own pointer, so dereference always hands back this same instance.
   */
  override fun createPointer(): ThinClientDocumentationTarget = this

  override fun dereference(): ThinClientDocumentationTarget = this

  val lifetime: Lifetime
    get() {
      // falls back to a lifetime taken lazily from the provider
      return initialLifetime ?: newLifetime
    }

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // A terminated lifetime yields null here, which makes computeDocumentation produce null and
    // resolveLink return null.
    if (lifetime.isNotAlive) return null
    return initialSession ?: quickDocSessionAsync.await()
  }

  /**
   * Supplied element info wins; otherwise the info comes from the session's initialInfo, which may
   * need the session to be started first.
   */
  private suspend fun tryGetOrCreateQuickDocElementInfo() =
    initialElementInfo ?: tryGetOrCreateQuickDocSession()?.initialInfo

  override fun computePresentation(): TargetPresentation =
    TargetPresentation.builder(PlatformFrontendSplitBundle.message(decryptString(1220654910 - 41973, 1220654910 - 32125, 52405970325853L.toInt()))).presentation()

  override fun computeDocumentation(): DocumentationResult {
    // Any missing step gives a null result: no element info, no description HTML, or highlighting
    // returning null.
    return DocumentationResult.asyncDocumentation {
      val elementInfo = tryGetOrCreateQuickDocElementInfo() ?: return@asyncDocumentation null
      val descriptionHtml = elementInfo.descriptionHtml ?: return@asyncDocumentation null
      val content = RichTextHtmlUtils.highlightAttributedParts(descriptionHtml) ?: return@asyncDocumentation null
      DocumentationResult.documentation(content)
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val quickDocSession = tryGetOrCreateQuickDocSession() ?: return null
    // The link is fetched inside the existing session and bound to this target's lifetime.
    val quickDocElementInfo = quickDocSession
      .fetchInfoByLink
      .startSuspending(lifetime, url)
    // The new target keeps the same editor and offset and gets the session and fetched info, so it
    // renders at once without starting another session.
    val documentationTarget = ThinClientDocumentationTarget(provider, editorId, offset, lifetime, quickDocSession, quickDocElementInfo)
    return LinkResolveResult.resolvedTarget(documentationTarget)
  }
}
