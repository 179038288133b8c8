/*
 * Shows quick documentation in a frontend editor, with the content supplied by a remote quick-doc
 * session over the project's protocol model. The session is requested lazily on an IO coroutine
 * scope the first time documentation or a link is needed. It runs under a lifetime that is either
 * passed in or taken from the provider. `computeDocumentation` highlights the element's HTML
 * description, and `resolveLink` wraps the linked element's info in a new target that reuses the
 * same session and lifetime. The presentation title comes from a bundle key produced by a private
 * decoder that caches each string once decoded.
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
 * Targets built by `resolveLink` carry a session and element info, so they answer
 * `computeDocumentation` without sending another request.
 */
class ThinClientDocumentationTarget(
  private val provider: ThinClientEditorDocumentationTargetProvider,
  private val editorId: TextControlId,
  private val offset: Int,
  private val initialLifetime: Lifetime? = null,
  private val initialSession: QuickDocSession? = null,
  private val initialElementInfo: QuickDocElementInfo? = null,
) : DocumentationTarget, Pointer<ThinClientDocumentationTarget> {
  private val scope = CoroutineScope(Dispatchers.IO)

  /**
   * Lazy, so `getNextLifetime` runs at most once, and only when no initial lifetime was given and
   * `lifetime` is read.
   */
  private val newLifetime: Lifetime by lazy { provider.getNextLifetime() }
  val lifetime get() = initialLifetime ?: newLifetime

  /**
   * Because the start is LAZY, no request is sent until the first `await`, and later callers
   * receive the same result. When `initialSession` is set, this is never awaited.
   */
  private val quickDocSessionAsync: Deferred<QuickDocSession?> =
    scope.async(start = CoroutineStart.LAZY) {
      val request = SessionRequest(editorId, offset)
      provider.project.frontendProjectSession.protocolModel.quickDocHostModel.startQuickDocSession.startSuspending(
        lifetime,
        request
      )
    }

  /**
   * The target keeps no state that goes stale, so it serves as its own pointer and `dereference`
   * never yields null.
   */
  override fun createPointer() = this

  override fun dereference(): ThinClientDocumentationTarget =
    this

  private suspend fun tryGetOrCreateQuickDocSession(): QuickDocSession? {
    // A terminated lifetime yields null before any request is started on it.
    if(lifetime.isNotAlive) return null
    return initialSession ?: quickDocSessionAsync.await()
  }

  /**
   * Given info wins; otherwise the session's `initialInfo` is used, and it is null when no session
   * could be obtained.
   */
  private suspend fun tryGetOrCreateQuickDocElementInfo(): QuickDocElementInfo? =
    initialElementInfo ?: tryGetOrCreateQuickDocSession()?.let { it.initialInfo }

  override fun computePresentation(): TargetPresentation {
    return TargetPresentation.builder(PlatformFrontendSplitBundle.message(decodeString(-644635435, 644631266, 235578588301L.toInt()))).presentation()
  }

  override fun computeDocumentation(): DocumentationResult {
    // The result is null when there is no info, no description, or when highlighting returns null.
    return DocumentationResult.asyncDocumentation {
      val documentation = tryGetOrCreateQuickDocElementInfo()?.descriptionHtml ?: return@asyncDocumentation null
      val highlighted = RichTextHtmlUtils.highlightAttributedParts(documentation) ?: return@asyncDocumentation null
      DocumentationResult.documentation(highlighted)
    }
  }

  suspend fun resolveLink(url: String): LinkResolveResult? {
    val session = tryGetOrCreateQuickDocSession() ?: return null
    val resolved = session.fetchInfoByLink.startSuspending(lifetime, url)
    // The resolved info becomes the new target's initial info, and the session is shared, so link
    // navigation stays within one session.
    return LinkResolveResult.resolvedTarget(
      ThinClientDocumentationTarget(
        provider,
        editorId,
        offset,
        lifetime,
        session,
        resolved,
      )
    )
  }

  private companion object {
    // Per-position masks applied to the packed string segments
    private val SEGMENT_MASK = intArrayOf(121, 1, 52, 24, 100, 96, 25)

    // Substitution table selecting the initial key from the first encoded char
    private val STRING_KEY_TABLE = intArrayOf(
      224, 118, 72, 140, 51, 238, 225, 232, 184, 219, 236, 217, 104, 133, 36, 55,
      86, 96, 158, 10, 241, 147, 16, 11, 64, 0, 13, 44, 68, 3, 144, 21,
      33, 100, 99, 97, 171, 129, 124, 137, 35, 190, 29, 200, 159, 48, 53, 120,
      154, 30, 156, 131, 197, 4, 135, 134, 89, 170, 167, 178, 88, 244, 128, 103,
      57, 113, 95, 237, 114, 168, 206, 150, 6, 130, 248, 45, 249, 246, 166, 162,
      62, 24, 226, 139, 227, 212, 93, 163, 148, 112, 37, 235, 75, 141, 193, 201,
      12, 90, 185, 73, 214, 203, 253, 215, 82, 65, 107, 109, 125, 41, 67, 121,
      14, 127, 142, 80, 239, 83, 69, 179, 102, 218, 110, 47, 223, 25, 194, 230,
      157, 240, 42, 195, 204, 87, 85, 213, 183, 117, 38, 60, 182, 222, 111, 188,
      243, 61, 209, 245, 186, 7, 17, 152, 189, 149, 123, 234, 5, 220, 207, 160,
      199, 27, 229, 39, 153, 15, 181, 19, 242, 71, 116, 76, 202, 43, 251, 58,
      176, 254, 34, 98, 138, 192, 221, 119, 92, 177, 32, 26, 40, 126, 175, 205,
      94, 70, 9, 164, 132, 63, 196, 23, 91, 77, 115, 252, 56, 174, 79, 228,
      145, 165, 106, 169, 143, 18, 198, 8, 78, 74, 233, 81, 255, 146, 216, 1,
      151, 210, 250, 66, 161, 211, 187, 105, 2, 172, 49, 173, 208, 52, 122, 59,
      101, 28, 231, 46, 247, 84, 22, 191, 108, 50, 180, 54, 136, 31, 20, 155,
    )

    /**
     * These are parallel six-slot arrays indexed by `decodeString`: raw segments and their lazily
     * filled decoded forms.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Unpacks the length-prefixed encoded segments of two data blocks
    init {
      val strings = arrayOfNulls<String>(6)
      var count = 0
      var data = ""
      var key = 98
      var segmentLength = 8
      var position = -1
      var secondPass = false
      // Two passes, each with its own key and first segment length. Each char is XORed with the
      // key combined with `SEGMENT_MASK` at index mod 7. The char right after a segment gives the
      // next segment's length.
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (key xor SEGMENT_MASK[index % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < data.length) {
          segmentLength = data[position].code
          continue
        }
        if (secondPass) break
        data = ""
        key = 11
        segmentLength = 17
        position = -1
        secondPass = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(6)
    }

    // Decodes and caches the string selected by the given arguments
    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      // The low 16 bits of `selector` XOR `salt` XOR the constant pick the slot.
      val index = (selector xor salt xor 0x585b) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The table lookup uses the first encoded char's low byte to choose a shift, which is
      // subtracted from both starting keys.
      val shift = STRING_KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor salt
      // Even positions start from the low byte of `seed` XOR `salt`, and odd positions start from
      // the next byte. For example, a low byte of 16 with a shift of 40 gives -24, which wraps to
      // 232.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and then XORed with the char just decoded,
          // so each key depends on the previous char of the same parity. For example, 232 rotates
          // to 29.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The decoded string is stored so that later calls return it from the cache without decoding
      // again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
