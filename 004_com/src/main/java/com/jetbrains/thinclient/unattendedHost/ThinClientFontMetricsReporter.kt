/*
 * Measures the character advance widths of the UI, editor and monospaced fonts on the host and
 * publishes them to a RemoteControlSession, so the other side can size text the same way.
 * initialize keeps a sorted list of distinct monitor scales up to date. It rebuilds the full
 * RemoteTextRenderingProperties through getTextRenderingProperties when scales, look-and-feel,
 * editor colors or two registry values change, but only while a registry flag is on. Each
 * FontMetrics comes from captureMetrics for one font variant, scale and hint combination. Text
 * drawn with an unannounced key is queued by onMisSizedTextRendering and sent in one batch,
 * skipping keys already recorded in sentMetricsKeys.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.FontMetricsAccessor
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import sun.java2d.SunGraphicsEnvironment

private val logger: Logger = Logger.getInstance(ThinClientFontMetricsReporter::class.java)

class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  private companion object {
    /**
     * Slots are filled in order by the init block, and decrypt addresses them by the index it
     * derives, so every derived index must fall in 0..44.
     */
    private val encryptedStrings: Array<String?> = arrayOfNulls(45)
    /**
     * Per-slot cache of decoded results, so each slot is transformed at most once.
     */
    private val decryptedStrings: Array<String?> = arrayOfNulls(45)
    /**
     * Seven mask values, cycled by character position modulo 7 and restarted at every segment.
     */
    private val blobMask = intArrayOf(55, 6, 73, 12, 29, 47, 120)
    /**
     * Indexed by the low byte of a stored string's first character, so it needs 256 entries to
     * cover every possible byte.
     */
    private val seedTable = intArrayOf(
      72, 224, 166, 183, 90, 110, 197, 178, 46, 83,
      184, 80, 171, 200, 1, 32, 186, 206, 146, 189,
      181, 160, 89, 254, 140, 51, 230, 116, 192, 250,
      248, 82, 20, 249, 201, 141, 22, 68, 47, 5,
      210, 11, 105, 42, 244, 113, 97, 151, 53, 49,
      66, 35, 0, 58, 107, 15, 28, 209, 194, 27,
      92, 13, 21, 59, 214, 232, 23, 17, 217, 227,
      122, 240, 39, 101, 9, 144, 136, 127, 36, 104,
      156, 207, 163, 2, 132, 130, 133, 203, 220, 18,
      199, 213, 40, 236, 98, 235, 77, 168, 41, 96,
      222, 67, 43, 239, 245, 221, 57, 148, 208, 71,
      6, 125, 185, 106, 143, 145, 246, 129, 76, 187,
      123, 61, 26, 162, 241, 45, 152, 158, 16, 115,
      69, 38, 7, 147, 74, 228, 102, 109, 149, 157,
      33, 131, 215, 234, 205, 212, 219, 176, 81, 31,
      154, 48, 233, 4, 10, 94, 24, 237, 137, 165,
      88, 79, 86, 70, 34, 247, 188, 138, 100, 216,
      126, 198, 182, 169, 223, 29, 52, 238, 55, 167,
      25, 174, 121, 243, 142, 117, 150, 93, 108, 87,
      164, 128, 56, 204, 170, 119, 75, 95, 190, 50,
      19, 255, 155, 3, 78, 172, 159, 242, 196, 177,
      91, 14, 180, 85, 54, 139, 191, 12, 118, 175,
      63, 62, 124, 252, 120, 73, 99, 103, 30, 44,
      134, 225, 173, 226, 84, 195, 211, 193, 251, 231,
      114, 135, 37, 253, 229, 111, 65, 218, 179, 8,
      64, 60, 112, 161, 153, 202,
    )

    // Each blob holds length-prefixed segments; the first segment's length is given separately.
    init {
      // Running slot number shared across both blobs, so the second blob's segments continue after
      // the first blob's.
      var count = 0
      // Each triple gives the blob, the length of its first segment and a per-blob key that is
      // combined with the mask.
      for ((blob, firstLength, blobKey) in listOf(Triple("", 70, 22), Triple("", 2, 85))) {
        var position = 0
        var segmentLength = firstLength
        while (true) {
          val chars = blob.substring(position, position + segmentLength).toCharArray()
          for (index in chars.indices) {
            chars[index] = (chars[index].code xor (blobKey xor blobMask[index % 7])).toChar()
          }
          encryptedStrings[count++] = String(chars).intern()
          position += segmentLength
          if (position >= blob.length) break
          // After each segment, the next character is the length of the following segment, read as
          // its char code, and is then skipped.
          segmentLength = blob[position].code
          position++
        }
      }
    }

    // Strings are stored encrypted and decoded lazily on first use.
    private fun decrypt(selector: Int, key: Int, salt: Int): String {
      // The slot comes from selector, salt and a fixed constant XORed and cut to 16 bits; a result
      // outside 0..44 throws an index exception.
      val index = (selector xor salt xor 0x3625) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The seed depends on the stored first character, which is itself transformed by the
      // even-position key below.
      val seed = seedTable[chars[0].code and 0xff]
      val mixed = key xor salt
      // Even positions use the low byte of key xor salt and odd positions the next byte, each
      // minus the seed and wrapped into 0..255. For example, a low byte of 16 with seed 32 gives
      // -16, which wraps to 240.
      var evenKey = (mixed and 0xff) - seed
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - seed
      if (oddKey < 0) oddKey += 256
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // The shift pair rotates the 8-bit key right by 3 before it is XORed with the
          // just-decoded character, so each even-position result depends on all earlier even
          // positions.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          // Odd positions run their own key chain, independent of the even one.
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      // Caching after interning means later calls with the same slot return the identical instance
      // without recomputing.
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }

  private val fontMetricsAccessor: FontMetricsAccessor = JBR.getFontMetricsAccessor()
  // The `as` cast throws ClassCastException if the local environment is not a
  // SunGraphicsEnvironment.
  private val graphicsEnvironment: SunGraphicsEnvironment =
    GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
  // Written only by updateMonitorScales; initialize advises it so every change triggers a full
  // metrics rebuild.
  private val monitorScales: Property<List<Double>> = Property(emptyList())
  // Keys the session is known to have; reset to exactly the full set on each rebuild and extended
  // by sendMetricsIfNotYet.
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  // Keys waiting for the next batch; a non-empty set means an invokeLater task is already queued.
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  // Reads scaleX of each screen's default transform. Two 2.0 monitors and one 1.0 monitor yield
  // [1.0, 2.0].
  private fun updateMonitorScales() {
    val screenDevices = graphicsEnvironment.screenDevices
    val scales = ArrayList<Double>(screenDevices.size)
    for (device in screenDevices) {
      scales.add(device.defaultConfiguration.defaultTransform.scaleX)
    }
    monitorScales.value = scales.distinct().sorted()
  }

  // Rounds to a whole size: a base of 13 gives 14.3, which becomes 14.
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float = Math.round(baseUiFontSize * 1.1f).toFloat()

  // For base 13 this yields 14 plain, 13 bold, 13 plain, 12 plain, 11 plain and 9 plain.
  private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> {
    return listOf(
      aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
      baseUiFontSize to Font.BOLD,
      baseUiFontSize to Font.PLAIN,
      (baseUiFontSize - 1) to Font.PLAIN,
      (baseUiFontSize - 2) to Font.PLAIN,
      (baseUiFontSize - 4) to Font.PLAIN,
    )
  }

  // Advances for code points 0..127 come from the given font. The CJK (0x4E00) and Korean (0xAC00)
  // widths come from the fallback-capable font for Editor and from the same font otherwise. The
  // key's monitorScale is taken from transform.scaleX, and the hints are converted back into the
  // key's form.
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any
  ): FontMetrics {
    val fontRenderContext = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val primaryFontMetrics = fontMetricsAccessor.getMetrics(font, fontRenderContext)
    // The array index is the code point itself, so entry 65 is the advance of 'A'.
    val advances = FloatArray(128) { character ->
      fontMetricsAccessor.codePointWidth(primaryFontMetrics, character).toFloat()
    }
    val fallbackFont = if (fontType == FontType.Editor) {
      UIUtil.getFontWithFallback(font)
    } else {
      font
    }
    val fallbackFontMetrics = fontMetricsAccessor.getMetrics(fallbackFont, fontRenderContext)
    val cjkChar = fontMetricsAccessor.codePointWidth(fallbackFontMetrics, 0x4E00)
    val koreanChar = fontMetricsAccessor.codePointWidth(fallbackFontMetrics, 0xAC00)
    return FontMetrics(
      FontMetricsKey(
        fontType = fontType,
        style = fontStyle,
        fontSize = fontSize,
        monitorScale = transform.scaleX.toFloat(),
        antiAliasing = textAntiAliasingHintToLx(antialiasingHint),
        fractionalMetrics = fractionalMetricsEnabled(fractionalMetricsHint),
      ),
      CharacterAdvances(
        advances,
        cjkChar,
        koreanChar,
      )
    )
  }

  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    val stringSalt = 31328141056227L.toInt()

    // false selects the UI scope and true the editor scope of the current antialiasing setting.
    val uiAntialiasingHint = AntialiasingType.getKeyForCurrentScope(false)
    val uiFractionalMetricsHint = AppUIUtil.adjustedFractionalMetricsValue
    val editorAntialiasingHint = AntialiasingType.getKeyForCurrentScope(true)
    val editorFractionalMetricsHint = UISettings.editorFractionalMetricsHint

    // Snapshot shadowing the field; with an empty list the local captureMetrics returns nothing
    // for any font.
    val monitorScales = this.monitorScales.value

    // Captures metrics for every monitor scale, plus the hint combinations that differ between UI and editor.
    fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
      val result = mutableListOf<FontMetrics>()
      for (scale in monitorScales) {
        val transform = AffineTransform.getScaleInstance(scale, scale)
        val antialiasingHint = if (fontType == FontType.Editor) editorAntialiasingHint else uiAntialiasingHint
        val fractionalMetricsHint = if (fontType == FontType.Editor) editorFractionalMetricsHint else uiFractionalMetricsHint
        result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, antialiasingHint, fractionalMetricsHint))
        // Extra entries use the UI antialiasing hint. A UI font whose fractional hints differ also
        // gets (uiAA, editorFM). An Editor font gets (uiAA, uiFM) when either hint differs.
        // Monospaced never gets extras.
        if ((fontType != FontType.Monospaced && editorFractionalMetricsHint != uiFractionalMetricsHint) ||
            (fontType == FontType.Editor && editorAntialiasingHint != uiAntialiasingHint)) {
          val swappedFractionalMetricsHint =
            if (fontType == FontType.Editor) uiFractionalMetricsHint else editorFractionalMetricsHint
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntialiasingHint,
                                         swappedFractionalMetricsHint))
        }
        // When both hints differ, an Editor font gets three entries per scale: (editorAA,
        // editorFM), (uiAA, uiFM) and (uiAA, editorFM).
        if (fontType == FontType.Editor &&
            editorAntialiasingHint != uiAntialiasingHint &&
            editorFractionalMetricsHint != uiFractionalMetricsHint) {
          result.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiAntialiasingHint,
                                         editorFractionalMetricsHint))
        }
      }
      return result
    }

    val uiAA = textAntiAliasingHintToLx(uiAntialiasingHint)
    val uiFM = fractionalMetricsEnabled(uiFractionalMetricsHint)
    val editorAA = textAntiAliasingHintToLx(editorAntialiasingHint)
    val editorFM = fractionalMetricsEnabled(editorFractionalMetricsHint)

    // Logs the four effective hint values and the scales they were captured for.
    logger.info(
      decrypt(649604805, 649620592, stringSalt) + uiAA +
      decrypt(649604802, -649623103, stringSalt) + uiFM +
      decrypt(649604803, 649609228, stringSalt) + editorAA +
      decrypt(649604800, 649611725, stringSalt) + editorFM +
      decrypt(649604801, 649598931, stringSalt) + monitorScales
    )

    val uiFont = UIManager.getFont(decrypt(649604814, -649595554, stringSalt))
    // UI metrics are captured only when the UI font's name equals one specific name; otherwise
    // none are sent.
    val defaultAdvances = if (uiFont.name == decrypt(649604815, 649623254, stringSalt)) {
      val uiFontVariants = typicallyUsedFontVariants(uiFont.size2D)
      // Produces six variants times the number of scales times one or two hint combinations.
      val uiFontsMetrics = uiFontVariants.flatMap { (size, style) ->
        val font = uiFont.deriveFont(style, size)
        captureMetrics(
          FontType.UI,
          font,
          style,
          size
        )
      }
      val fontSizes = uiFontsMetrics.map { fontMetrics -> fontMetrics.key.fontSize }.distinct()
      logger.info(decrypt(649604812, -649614239, stringSalt) + uiFont.name +
                  decrypt(649604813, 649615775, stringSalt) + fontSizes)
      uiFontsMetrics
    } else {
      logger.info(decrypt(649604810, 649599562, stringSalt))
      emptyList()
    }

    val editorFontPrefs = EditorColorsManager.getInstance().globalScheme.fontPreferences
    // The set removes duplicate sizes: editor 13, UI 13 and AI panel 14 give {13, 14}.
    val editorFontSizes = mutableSetOf(
      editorFontPrefs.getSize2D(editorFontPrefs.fontFamily),
      uiFont.size2D,
      aiPanelDefaultFontSize(uiFont.size2D),
    )

    val editorAdvances = if (editorFontPrefs.fontFamily == decrypt(649604809, 649604289, stringSalt)) {
      // Styles 0..3 are the AWT values PLAIN, BOLD, ITALIC and BOLD|ITALIC, so every size gets all
      // four faces.
      val editorFonts = editorFontSizes.flatMap { size ->
        (0..3).flatMap { style ->
          val font = FontFamilyService.getFont(
            editorFontPrefs.fontFamily,
            editorFontPrefs.regularSubFamily,
            editorFontPrefs.boldSubFamily,
            style,
            size
          )
          captureMetrics(
            FontType.Editor,
            font,
            style,
            size
          )
        }
      }
      logger.info(decrypt(649604823, -649592949, stringSalt) + editorFontPrefs.fontFamily +
                  decrypt(649604820, 649606209, stringSalt) + editorFontSizes)
      editorFonts
    } else {
      logger.info(decrypt(649604821, -649609923, stringSalt))
      emptyList()
    }

    // The monospaced font is measured as-is, never derived, at its own size only.
    val monospacedFont = UIManager.getFont(decrypt(649604818, 649596481, stringSalt))
    val monospacedFontSizes = mutableSetOf(
      monospacedFont.size2D,
    )

    val monospacedAdvances = if (monospacedFont.name == decrypt(649604819, 649609236, stringSalt)) {
      val monospacedFonts = monospacedFontSizes.flatMap { size ->
        val font = monospacedFont
        captureMetrics(
          FontType.Monospaced,
          font,
          Font.PLAIN,
          size
        )
      }
      // single() cannot fail here, because the set was built with exactly one element.
      logger.info(decrypt(649604816, 649622134, stringSalt) + monospacedFontSizes.single())
      monospacedFonts
    } else {
      logger.info(decrypt(649604817, 649594868, stringSalt))
      emptyList()
    }

    // Order is UI, then editor, then monospaced.
    val additionalAdvances = defaultAdvances + editorAdvances + monospacedAdvances
    return RemoteTextRenderingProperties(
      uiAA, uiFM,
      editorAA, editorFM,
      additionalAdvances
    )
  }

  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringSalt = 13211185905692L.toInt()

    fun updateFontMetrics() {
      // The registry check defaults to false; while it is off nothing is sent and sentMetricsKeys
      // is left untouched.
      if (Registry.`is`(decrypt(-932826435, -932826387, 40706767193266L.toInt()), false)) {
        val textRenderingProperties = getTextRenderingProperties()
        session.textRenderingProperties.set(textRenderingProperties)
        // The new properties replace what the session had, so the sent set is rebuilt from them.
        // Keys earlier sent on demand but absent now can then be sent again.
        sentMetricsKeys.clear()
        for (metrics in textRenderingProperties.fontMetrics) {
          sentMetricsKeys.add(metrics.key)
        }
      }
    }

    // Ties the message-bus connection and both registry listeners to the lifetime.
    val disposable = lifetime.createNestedDisposable()
    addDisplayChangeListener(lifetime) {
      // Display changes are handled on the Swing event thread, where the scale property and its
      // adviser then run.
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }
    // Fills the scales once at startup, since the display listener only reacts to later changes.
    updateMonitorScales()

    monitorScales.advise(lifetime) {
      updateFontMetrics()
    }

    application.messageBus.connect(disposable).apply {
      subscribe(LafManagerListener.TOPIC, LafManagerListener {
        updateFontMetrics()
      })

      subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
        updateFontMetrics()
      })
    }

    // Each of the two registry values forces a full rebuild whenever it changes.
    Registry.get(decrypt(-133482971, 133489343, stringSalt)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        updateFontMetrics()
      }
    }, disposable)

    Registry.get(decrypt(-133482972, 133468711, stringSalt)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        updateFontMetrics()
      }
    }, disposable)
  }

  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringSalt = 32650757144280L.toInt()
    // On-demand sending is controlled by its own registry flag, which defaults to false.
    if (!Registry.`is`(decrypt(415746274, 415737261, stringSalt), false)) {
      return
    }

    // The font family decides the type; text in any other family is ignored.
    val fontType = when (g.font.family) {
      decrypt(415746269, 415746634, stringSalt) -> FontType.UI
      decrypt(415746271, -415737342, stringSalt) -> FontType.Editor
      decrypt(415746268, 415753588, stringSalt) -> FontType.Monospaced
      else -> return
    }

    // The key mirrors what captureMetrics would produce for this graphics state, so it can be
    // matched against sentMetricsKeys.
    val key = FontMetricsKey(
      fontType = fontType,
      style = g.font.style,
      fontSize = g.font.size2D,
      monitorScale = g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      antiAliasing = textAntiAliasingHintToLx(g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING)),
      fractionalMetrics = fractionalMetricsEnabled(g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS))
    )
    // Read before add: only the first key of an empty batch queues a task, and later keys join
    // that batch. For keys A, B, A before the task runs, there is one task, which sends A and B.
    val scheduleEvents = scheduledMetricsKeys.isEmpty()
    val scheduled = scheduledMetricsKeys.add(key)
    if (!scheduled) {
      return
    }

    if (scheduleEvents) {
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        // Cleared only after sending, so keys arriving during the send are treated as already
        // scheduled.
        scheduledMetricsKeys.clear()
      }
    }
  }

  // For each key not yet in sentMetricsKeys, the font is rebuilt from the key and measured. All
  // new metrics go out in one event.
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringSalt = 54766186337371L.toInt()
    val metricsToSend = mutableListOf<FontMetrics>()
    for (key in keys) {
      // add both tests and marks the key, so a key is measured at most once until the next full
      // rebuild clears the set.
      if (sentMetricsKeys.add(key)) {
        val font = when (key.fontType) {
          FontType.UI -> UIManager.getFont(decrypt(1058349659, 1058342451, stringSalt)).deriveFont(key.style, key.fontSize)
          FontType.Editor -> {
            val editorFontPrefs = EditorColorsManager.getInstance().globalScheme.fontPreferences
            // The family comes from a fixed name, while the subfamilies come from the current
            // editor preferences.
            FontFamilyService.getFont(
              decrypt(1058349660, -1058361215, stringSalt),
              editorFontPrefs.regularSubFamily,
              editorFontPrefs.boldSubFamily,
              key.style,
              key.fontSize
            )
          }
          FontType.Monospaced -> UIManager.getFont(decrypt(1058349656, 1058345352, stringSalt)).deriveFont(key.style, key.fontSize)
        }

        // Rebuilds the scale transform and AWT hints from the key's stored values, so the measured
        // context matches the one reported.
        val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())
        val antiAliasingHint = toAwtHint(key.antiAliasing)
        val fractionalMetricsHint = fractionalMetricsAwtHint(key.fractionalMetrics)

        val metrics = captureMetrics(
          fontType = key.fontType,
          font = font,
          fontStyle = key.style,
          fontSize = key.fontSize,
          transform = transform,
          antialiasingHint = antiAliasingHint,
          fractionalMetricsHint = fractionalMetricsHint
        )
        logger.info(decrypt(1058349657, 1058347470, stringSalt) + key)
        metricsToSend.add(metrics)
      } else {
        // Keys already sent are only logged at debug level, with no new measurement.
        logger.debug {
          decrypt(1058349654, 1058366818, stringSalt) + key + decrypt(1058349655, -1058344226, stringSalt)
        }
      }
    }
    // A batch with no new keys fires nothing.
    if (metricsToSend.isNotEmpty()) {
      session.additionalFontMetrics.fire(metricsToSend)
    }
  }
}
