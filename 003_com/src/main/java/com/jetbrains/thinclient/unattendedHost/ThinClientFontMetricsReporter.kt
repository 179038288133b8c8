/*
 * Measures character advance widths of the UI, editor and monospaced fonts under the current
 * antialiasing and fractional-metrics hints, at every distinct monitor scale, and publishes them
 * to a RemoteControlSession. initialize hooks display changes, look-and-feel changes, color-scheme
 * changes and two registry values to updateFontMetrics. updateFontMetrics rebuilds the whole
 * RemoteTextRenderingProperties and replaces sentMetricsKeys with its keys. Separately,
 * onMisSizedTextRendering turns a Graphics2D into a FontMetricsKey and batches unseen keys in
 * scheduledMetricsKeys. One later EDT task then passes them to sendMetricsIfNotYet, which measures
 * only keys absent from sentMetricsKeys and fires them as additional metrics. Both paths share
 * sentMetricsKeys, so a key is not measured twice until the next full update replaces the set.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.Logger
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
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import sun.java2d.SunGraphicsEnvironment
import java.awt.GraphicsEnvironment

private val logger = Logger.getInstance(ThinClientFontMetricsReporter::class.java)

@Suppress("UnstableApiUsage")
class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {

    companion object {
        /**
         * Turns integer key triples into strings: the first argument XOR the third selects one of
         * 45 encoded slots, and the second XOR the third seeds a two-byte running XOR key. Each
         * result is interned and cached per slot.
         */
        private object encodeString {
            /**
             * A 256-entry table indexed by the low byte of an encoded string's first character;
             * the value found there is subtracted from both key bytes.
             */
            private val CHAR_TABLE = intArrayOf(
                0x55, 0xC6, 0x76, 0xF9, 0x5F, 0xDD, 0x1E, 0x3F, 0xFC, 0xCA, 0x33, 0x97, 0x71, 0x21,
                0xDE, 0xEA, 0x22, 0xF8, 0x7C, 0x62, 0x18, 0x7F, 0x3B, 0xD1, 0x37, 0xAC, 0x74, 0x0A,
                0x95, 0xD5, 0x7A, 0xD7, 0xC1, 0xF2, 0x15, 0x31, 0x32, 0x81, 0x73, 0xB7, 0x2A, 0xA2,
                0xBB, 0xA5, 0xAA, 0xAB, 0x42, 0x91, 0x61, 0x2E, 0x58, 0x3C, 0x98, 0x1A, 0x6B, 0x69,
                0x2F, 0xC2, 0xA7, 0x1F, 0x78, 0xE4, 0x82, 0x17, 0x9E, 0xBC, 0x50, 0xDF, 0x83, 0x9F,
                0x28, 0x87, 0x64, 0xE2, 0xD8, 0x1D, 0x88, 0xC8, 0xE6, 0xC0, 0xC4, 0xE5, 0x48, 0x19,
                0x40, 0x02, 0x4A, 0x2D, 0x4D, 0x2C, 0xB4, 0x07, 0xA6, 0x8D, 0x60, 0xC9, 0xFF, 0xD0,
                0x66, 0xEB, 0x43, 0x0B, 0x8A, 0x1B, 0x11, 0xDC, 0xED, 0x47, 0x30, 0x56, 0x20, 0xB6,
                0x9D, 0x6D, 0x1C, 0x25, 0x6F, 0x3E, 0xB8, 0x57, 0x90, 0x68, 0x93, 0x01, 0x0D, 0x6E,
                0x6A, 0x5E, 0x6C, 0xDB, 0x0C, 0x54, 0x5A, 0xD3, 0x67, 0xE3, 0x63, 0x08, 0x8F, 0xC7,
                0x0F, 0x9A, 0x5C, 0x9C, 0x8E, 0x36, 0xBF, 0x7D, 0x7B, 0x80, 0xCC, 0xBA, 0x79, 0xA3,
                0x51, 0xD9, 0x65, 0x8C, 0x7E, 0xF3, 0x00, 0x59, 0x49, 0xDA, 0x41, 0x3D, 0x52, 0xD4,
                0x96, 0x5B, 0xFB, 0x13, 0x8B, 0xE9, 0xF7, 0x70, 0x84, 0x0E, 0xAD, 0xE0, 0xA8, 0x09,
                0xF1, 0xEF, 0x99, 0xF5, 0x23, 0xFE, 0xF4, 0xF0, 0x14, 0x92, 0xB5, 0x16, 0x53, 0xCB,
                0x89, 0x86, 0x4F, 0x24, 0xE8, 0xBD, 0x5D, 0x45, 0x38, 0xAF, 0xCD, 0xE1, 0xA0, 0x77,
                0x46, 0xFD, 0x34, 0xC3, 0x9B, 0xA4, 0xB0, 0xC5, 0xB9, 0xAE, 0x27, 0x85, 0xE7, 0xD2,
                0xF6, 0xA9, 0x2B, 0x10, 0x75, 0xCF, 0x06, 0x72, 0x29, 0xFA, 0xEC, 0x94, 0x4E, 0xCE,
                0x04, 0x4B, 0xA1, 0x4C, 0x39, 0x05, 0x03, 0x44, 0xEE, 0x3A, 0x12, 0xD6, 0xBE, 0x26,
                0x35, 0xB3, 0xB1, 0xB2
            )

            // XOR masks applied per character position while unpacking the packed string blobs
            private val SEGMENT_MASK = intArrayOf(87, 120, 41, 60, 25, 44, 53)

            fun decode(indexKey: Int, charKey: Int, seed: Int): String {
                // The masked hash must fall in 0..44, the size of both arrays; any other value
                // makes the array access throw, and a slot left null makes the !! below throw.
                val hash = (indexKey xor seed xor 0x5FAE) and 0xFFFF

                // The cache is keyed only by slot, so a later call that reaches the same slot gets
                // the first result whatever its charKey is.
                val cachedResult = stringCache[hash]
                if (cachedResult != null) return cachedResult

                val chars = encodedStrings[hash]!!.toCharArray()
                // Both key bytes are reduced by the table value and wrapped back into 0..255; for
                // example, a low byte of 0x10 with a table value of 0x20 gives -16, then 240.
                val keyBefore = CHAR_TABLE[chars[0].code and 0xFF]
                val mixedKey = charKey xor seed
                var key = (mixedKey and 0xFF) - keyBefore
                if (key < 0) key += 256
                var key0 = ((mixedKey and 0xFFFF) ushr 8) - keyBefore
                if (key0 < 0) key0 += 256

                // Even positions use key and odd positions use key0. After each character, its key
                // is rotated right by 3 within 8 bits and XORed with the decoded character, so
                // every output depends on all earlier ones of the same parity; key 0x01 rotates to
                // 0x20.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor key).toChar()
                        key = (((key ushr 3) or (key shl 5)) xor chars[i].code) and 0xFF
                    } else {
                        chars[i] = (chars[i].code xor key0).toChar()
                        key0 = (((key0 ushr 3) or (key0 shl 5)) xor chars[i].code) and 0xFF
                    }
                }

                // Interning makes equal decoded strings share one instance before the result is
                // stored in the cache.
                val result = String(chars).intern()
                stringCache[hash] = result
                return result
            }

            // Splits a blob of length-prefixed segments and unmasks each segment into target, starting at start
            private fun unpack(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
                // The first segment's length comes from firstLength. Every later segment's length
                // is the code of the single character that follows the previous segment. Each
                // character is XORed with key xor SEGMENT_MASK[j % 7], and the function returns
                // the next free index in target; firstLength 3 followed by a prefix character of
                // code 2 yields a 3-char segment and then a 2-char one.
                var count = start
                var length = firstLength
                var pos = 0
                while (true) {
                    val chars = blob.substring(pos, pos + length).toCharArray()
                    for (j in chars.indices) {
                        chars[j] = (chars[j].code xor (key xor SEGMENT_MASK[j % 7])).toChar()
                    }
                    target[count++] = String(chars).intern()
                    pos += length
                    // Stops once pos reaches the end, so the blob must end exactly on a segment
                    // boundary; a prefix that overruns makes substring throw.
                    if (pos >= blob.length) return count
                    length = blob[pos].code
                    pos++
                }
            }

            /**
             * Filled by two unpack passes with different first lengths and keys; the second pass
             * starts at the index the first one returned, so the passes occupy consecutive slots.
             */
            private val encodedStrings = arrayOfNulls<String>(45).also { strings ->
                val count = unpack("", 'F'.code, 6, strings, 0)
                unpack("", 2, 94, strings, count)
            }
            /**
             * Sized like encodedStrings so that any slot valid there is also valid here.
             */
            private val stringCache = arrayOfNulls<String>(45)

        }
    }

    // JBR accessor used for getMetrics and codePointWidth in captureMetrics.
    private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
    // Used only to enumerate screen devices in updateMonitorScales.
    private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
    // Sorted distinct horizontal scales of all screens; initialize advises on it so that a new
    // value triggers a full metrics update.
    private val monitorScales: Property<List<Double>> = Property<List<Double>>(listOf<Double>())
    // Keys the session already has; replaced on each full update and extended by
    // sendMetricsIfNotYet.
    private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
    // Keys waiting for the queued EDT task; a non-empty set means a task is already scheduled.
    private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

    // Only scaleX is taken, deduplicated and sorted; screens at 2.0, 1.0 and 2.0 give [1.0, 2.0].
    private fun updateMonitorScales() {
        monitorScales.value = graphicsEnvironment.screenDevices
            .map { it.defaultConfiguration.defaultTransform.scaleX }
            .distinct()
            .sorted()
    }

    private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float {
        // Rounds 1.1 times the base size; 13 gives 14.3, then 14.
        return Math.round(baseUiFontSize * 1.1f).toFloat()
    }

    private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> {
        // With a base of 13 the variants are 14 plain, 13 bold, and 13, 12, 11 and 9 plain.
        return listOf(
            aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
            baseUiFontSize to Font.BOLD,
            baseUiFontSize to Font.PLAIN,
            baseUiFontSize - 1 to Font.PLAIN,
            baseUiFontSize - 2 to Font.PLAIN,
            baseUiFontSize - 4 to Font.PLAIN
        )
    }

    private fun captureMetrics(
        fontType: FontType,
        font: Font,
        fontStyle: Int,
        fontSize: Float,
        transform: AffineTransform,
        antialiasingHint: Any,
        fractionalMetricsHint: Any
    ): FontMetrics {
        // The transform carries the monitor scale, so the measured advances are the device-space
        // widths at that scale.
        val context = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)

        val latinMetrics = fontMetricsAccessor.getMetrics(font, context)
        // Index equals code point, so latin[65] is the advance of 'A'.
        val latin = FloatArray(128) {
            fontMetricsAccessor.codePointWidth(latinMetrics, it)
        }

        // For non-editor types the fallback is the font itself, so the CJK and Hangul widths below
        // come from that same font.
        val fallbackFont = if (fontType == FontType.Editor) {
            // Editor fonts are measured together with their fallback font for CJK glyphs.
            UIUtil.getFontWithFallback(font)
        } else {
            font
        }
        val fallbackMetrics = fontMetricsAccessor.getMetrics(fallbackFont, context)
        // One sample each is taken for U+4E00 (CJK unified ideograph) and U+AC00 (Hangul
        // syllable).
        val cjkUnified = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0x4E00)
        val hangul = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0xAC00)
        // The key stores the scale as transform.scaleX and converts both AWT hints into the
        // model's forms, so it matches the keys built in onMisSizedTextRendering.
        return FontMetrics(
            FontMetricsKey(
                fontType,
                fontStyle,
                fontSize,
                transform.scaleX.toFloat(),
                antialiasingHint.textAntiAliasingHintToLx(),
                fractionalMetricsHint.fractionalMetricsEnabled()
            ),
            CharacterAdvances(latin, cjkUnified, hangul)
        )
    }

    override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
        // The message bus connection and both registry listeners are tied to this nested
        // disposable and end with the lifetime.
        val disposable = lifetime.createNestedDisposable()

        // Display changes may arrive off the EDT; invokeLaterIfNeeded moves the rescan there, so
        // monitorScales is written on the EDT.
        lifetime.addDisplayChangeListener {
            UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
        }
        // The scales are filled in before advise is attached, so the handler sees real scales
        // rather than the empty initial list.
        updateMonitorScales()

        monitorScales.advise(lifetime) { updateFontMetrics(session) }

        // Look-and-feel and color-scheme changes can change fonts or hints, so both trigger a full
        // resend.
        application.messageBus.connect(disposable).apply {
            subscribe(LafManagerListener.TOPIC, LafManagerListener { updateFontMetrics(session) })
            subscribe(EditorColorsManager.TOPIC, EditorColorsListener { updateFontMetrics(session) })
        }

        // Changes to either of these two registry values trigger a full resend.
        Registry.get(encodeString.decode(1369943640 + 945, 1369943640 + 17449, 1369959867)).addListener(
            object : RegistryValueListener {
                override fun afterValueChanged(value: RegistryValue) {
                    updateFontMetrics(session)
                }
            }, disposable)
        Registry.get(encodeString.decode(1369943640 + 944, 1369943640 + 4839, 1369959867)).addListener(
            object : RegistryValueListener {
                override fun afterValueChanged(value: RegistryValue) {
                    updateFontMetrics(session)
                }
            }, disposable)
    }

    // Reads the component-scope and editor-scope antialiasing and fractional-metrics hints, logs
    // them, then measures each font group only when the font's name equals an expected name;
    // otherwise that group is empty.
    private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
        val componentAA = AntialiasingType.getKeyForCurrentScope(false)
        val componentFM = AppUIUtil.getAdjustedFractionalMetricsValue()
        val editorAA = AntialiasingType.getKeyForCurrentScope(true)
        val editorFM = UISettings.getEditorFractionalMetricsHint()
        val monitorScales = monitorScales.value

        val componentAAMode = componentAA!!.textAntiAliasingHintToLx()
        val componentFMEnabled = componentFM.fractionalMetricsEnabled()
        val editorAAMode = editorAA!!.textAntiAliasingHintToLx()
        val editorFMEnabled = editorFM.fractionalMetricsEnabled()

        logger.info(encodeString.decode(-289533630 - 22160, 289533630 + 31102, -289544929) +
                componentAAMode +
                encodeString.decode(-289533630 - 22157, -289533630 - 14733, -289544929) +
                componentFMEnabled +
                encodeString.decode(-289533630 - 22158, -289533630 - 32896, -289544929) +
                editorAAMode +
                encodeString.decode(-289533630 - 22155, -289533630 - 7759, -289544929) +
                editorFMEnabled +
                encodeString.decode(-289533630 - 22156, 289533630 + 15423, -289544929) +
                monitorScales)

        // Captures metrics of the font for every monitor scale, adding variants for the other hint set where they differ
        fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
            val metrics = mutableListOf<FontMetrics>()
            // Each scale gets one entry with the type's own hints, plus extra entries for the
            // other hint combinations that can differ.
            monitorScales.forEach { monitorScale ->
                val transform = AffineTransform.getScaleInstance(monitorScale, monitorScale)
                val aaHint = if (fontType == FontType.Editor) editorAA else componentAA
                val fmHint = if (fontType == FontType.Editor) editorFM else componentFM

                // The this. qualifier calls the seven-parameter member rather than this
                // four-parameter local function, which shadows its name.
                metrics.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, aaHint!!, fmHint))

                // Because && binds tighter than ||, UI fonts get (componentAA, editorFM) when only
                // FM differs. Editor fonts get (componentAA, componentFM) when either hint
                // differs, and Monospaced fonts get no extra entry. For example, an editor font
                // whose AA differs but whose FM matches yields two entries per scale.
                if (fontType != FontType.Monospaced && editorFM != componentFM ||
                    fontType == FontType.Editor && editorAA != componentAA) {
                    val otherFM = if (fontType == FontType.Editor) componentFM else editorFM
                    metrics.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, componentAA!!, otherFM))
                }

                // When both hints differ, editor fonts also get the mixed (componentAA, editorFM)
                // pair, for three entries per scale.
                if (fontType == FontType.Editor && editorAA != componentAA && editorFM != componentFM) {
                    metrics.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, componentAA!!, editorFM))
                }
            }
            return metrics
        }

        val uiFont = UIManager.getFont(encodeString.decode(-289533630 - 22153, -289533630 - 37099, -289544929))
        val uiMetrics = if (uiFont.name == encodeString.decode(-289533630 - 22154, 289533630 + 25598, -289544929)) {
            // Six size and style variants times every scale times the hint variants above.
            val metrics = typicallyUsedFontVariants(uiFont.size2D).flatMap { (uiFontSize, uiFontStyle) ->
                val uiFontDerived = uiFont.deriveFont(uiFontStyle, uiFontSize)
                captureMetrics(FontType.UI, uiFontDerived, uiFontStyle, uiFontSize)
            }
            logger.info(encodeString.decode(-289533630 - 22151, -289533630 - 17321, -289544929) + uiFont.name +
                    encodeString.decode(-289533630 - 22152, -289533630 - 11815, -289544929) +
                    metrics.map { it.key.fontSize }.distinct())
            metrics
        } else {
            logger.info(encodeString.decode(-289533630 - 22149, 289533630 + 28136, -289544929))
            emptyList()
        }

        val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
        val editorFontFamily = fontPreferences.fontFamily
        val editorMetrics = if (editorFontFamily == encodeString.decode(-289533630 - 22148, -289533630 - 32458, -289544929)) {
            // A set removes duplicate sizes; editor 13, UI 13 and AI 14 give {13, 14}.
            val editorFontSizes = setOf(fontPreferences.getSize2D(editorFontFamily), uiFont.size2D, aiPanelDefaultFontSize(uiFont.size2D))
            val regularName = fontPreferences.regularSubFamily
            val boldName = fontPreferences.boldSubFamily

            val metrics = editorFontSizes.flatMap { editorFontSize ->
                (0..3).flatMap { fontStyle ->
                    val editorFont = FontFamilyService.getFont(editorFontFamily, regularName, boldName, fontStyle, editorFontSize)
                    captureMetrics(FontType.Editor, editorFont, fontStyle, editorFontSize)
                }
            }
            logger.info(encodeString.decode(-289533630 - 22178, -289533630 - 15138, -289544929) + editorFontFamily +
                    encodeString.decode(-289533630 - 22175, 289533630 + 24315, -289544929) + editorFontSizes)
            metrics
        } else {
            logger.info(encodeString.decode(-289533630 - 22176, -289533630 - 10185, -289544929))
            emptyList()
        }

        val monospaceFont = UIManager.getFont(encodeString.decode(-289533630 - 22173, -289533630 - 20158, -289544929))
        val monospaceSize = monospaceFont.size2D
        val monospaceMetrics = if (monospaceFont.name == encodeString.decode(-289533630 - 22174, -289533630 - 26700, -289544929)) {
            // The monospaced font is measured only plain and only at its own size.
            val metrics = captureMetrics(FontType.Monospaced, monospaceFont, Font.PLAIN, monospaceSize)
            logger.info(encodeString.decode(-289533630 - 22171, -289533630 - 15669, -289544929) + monospaceSize)
            metrics
        } else {
            logger.info(encodeString.decode(-289533630 - 22172, 289533630 + 36393, -289544929))
            emptyList()
        }

        // The metrics list keeps the order UI, editor, monospaced.
        return RemoteTextRenderingProperties(
            componentAAMode,
            componentFMEnabled,
            editorAAMode,
            editorFMEnabled,
            uiMetrics + editorMetrics + monospaceMetrics
        )
    }

    private fun updateFontMetrics(session: RemoteControlSession) {
        // This registry flag defaults to false, so nothing is sent unless it is enabled.
        if (Registry.`is`(encodeString.decode(-478274430 - 23766, 478274430 + 20948, -478289880), false)) {
            val properties = getTextRenderingProperties()
            session.textRenderingProperties.set(properties)

            // Replacing, not merging, the sent keys means that keys sent on demand before this
            // update can be requested and measured again.
            sentMetricsKeys.clear()
            sentMetricsKeys += properties.fontMetrics.map { it.key }
        }
    }

    override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
        // This path does nothing unless its registry flag is enabled, and the flag defaults to
        // false.
        if (!Registry.`is`(encodeString.decode(541712310 + 25621, -541712310 - 14545, 541727866), false)) {
            return
        }
        val font = g.font
        // The font family must equal one of three expected names to pick the type; any other
        // family returns without recording anything.
        val (fontType, fontStyle, fontSize) = when (font.family) {
            encodeString.decode(541712310 + 25663, 541712310 + 21427, 541727866) -> Triple(
                FontType.Monospaced,
                font.style,
                font.size2D
            )
            encodeString.decode(541712310 + 25664, -541712310 - 8732, 541727866) -> Triple(
                FontType.Editor,
                font.style,
                font.size2D
            )
            encodeString.decode(541712310 + 25662, 541712310 + 17734, 541727866) -> Triple(
                FontType.UI,
                font.style,
                font.size2D
            )
            else -> return
        }

        // The scale comes from the device's default transform, not from g's current transform,
        // while both hints are read from g itself.
        val transform = g.deviceConfiguration.defaultTransform
        val fontMetricsKey = FontMetricsKey(
            fontType,
            fontStyle,
            fontSize,
            transform.scaleX.toFloat(),
            g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING)
                .textAntiAliasingHintToLx(),
            g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS)
                .fractionalMetricsEnabled()
        )

        // The size is read before add, so only the call that takes the set from empty to one key
        // schedules a task; a duplicate key returns here. Keys A and B added before the task runs
        // are therefore sent by that single task.
        val oldSize = scheduledMetricsKeys.size
        if (!scheduledMetricsKeys.add(fontMetricsKey)) {
            return
        }

        // Accumulate font change events in scheduledMetricsKeys until the scheduled task runs,
        // then send font metrics for all fonts that became known in the meantime.
        if (oldSize == 0) {
            // The set is cleared only after sending, so a key arriving later finds it empty and
            // schedules a fresh task.
            SwingUtilities.invokeLater {
                sendMetricsIfNotYet(session, scheduledMetricsKeys)
                scheduledMetricsKeys.clear()
            }
        }
    }

    // Only keys newly added to sentMetricsKeys are measured. Each Font is rebuilt from the key's
    // type, style and size, and both AWT hints are rebuilt from the key, so the capture matches
    // the reporting Graphics2D.
    private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
        val metrics = mutableListOf<FontMetrics>()
        keys.forEach { key ->
            if (sentMetricsKeys.add(key)) {
                val font = when (key.fontType) {
                    FontType.UI -> {
                        UIManager.getFont(encodeString.decode(181007670 - 46836, -181007670 + 46677, 180969929)).deriveFont(key.style, key.fontSize)
                    }

                    FontType.Editor -> {
                        val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
                        // The editor family is a fixed expected name, not the scheme's current
                        // family; only the regular and bold subfamilies come from preferences.
                        FontFamilyService.getFont(encodeString.decode(181007670 - 46833, -181007670 + 30931, 180969929), fontPreferences.regularSubFamily, fontPreferences.boldSubFamily, key.style, key.fontSize)
                    }

                    FontType.Monospaced -> {
                        UIManager.getFont(encodeString.decode(181007670 - 46837, 181007670 - 54968, 180969929)).deriveFont(key.style, key.fontSize)
                    }
                }

                val scale = key.monitorScale
                // The key's single scale is applied to both axes.
                val transform = AffineTransform.getScaleInstance(scale, scale)

                metrics.add(captureMetrics(
                    key.fontType,
                    font,
                    key.style,
                    key.fontSize,
                    transform,
                    key.antiAliasing.toAwtHint(),
                    key.fractionalMetrics.fractionalMetricsAwtHint()
                ))

                logger.info(encodeString.decode(181007670 - 46838, -181007670 + 60945, 180969929) + key)
            } else if (logger.isDebugEnabled) {
                // The isDebugEnabled guard skips building this message unless debug logging is on.
                logger.debug(encodeString.decode(181007670 - 46823, -181007670 + 41272, 180969929) + key + encodeString.decode(181007670 - 46824, -181007670 + 30397, 180969929))
            }
        }
        // If every key had already been sent, nothing is fired.
        if (metrics.isNotEmpty()) {
            session.additionalFontMetrics.fire(metrics)
        }
    }
}
