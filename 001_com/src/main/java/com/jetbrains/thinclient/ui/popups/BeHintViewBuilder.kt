/*
 * Turns a BeHint model into a Swing hint shown through the IDE HintManager. Construction builds
 * the hint's view, bound to the given lifetime, converts the display flags and timeout once, and
 * hides every action button inside the view; callers may then set a hidden-callback and call show.
 * show resolves the hint's position context after the focused data context arrives asynchronously.
 * It then routes to a gutter, caret-based or point-based display, falling back to a spot near the
 * focused window's corner. A companion holds the flag conversion and a cached table of encoded
 * text used for the fallback log message.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.hint.HintManagerImpl
import com.intellij.codeInsight.hint.HintUtil
import com.intellij.ide.DataManager
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.impl.ActionButton
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor
import com.intellij.ui.HintHint
import com.intellij.ui.HintListener
import com.intellij.ui.LightweightHint
import com.intellij.ui.awt.RelativePoint
import com.intellij.util.getApplication
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BePosition
import com.jetbrains.rd.ide.model.BeHint
import com.jetbrains.rd.ide.model.BeHintDisplayFlags
import com.jetbrains.rd.ide.model.BeHintSettings
import com.jetbrains.rd.ide.model.BePopupPositionComponentContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.ide.model.BePopupPositionScreenPointContext
import com.jetbrains.rd.ide.model.BePopupPositionTreeOrTableSelectedItemContext
import com.jetbrains.rd.ui.bindable.ConverterStorage
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.ui.bindable.views.contextProviders.BeContextProvider
import com.jetbrains.rd.ui.bindable.views.listControl.utils.tryGetSelectedItemBounds
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rdclient.editors.toEditor

import java.awt.Container
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.util.EnumSet
import java.util.EventObject

import javax.swing.JComponent

/**
 * The lifetime owns the view built from beHint.content and also bounds the onHidden subscription
 * made for editor and gutter hints.
 */
class BeHintViewBuilder(private val beHint: BeHint, private val lifetime: Lifetime) {
  /**
   * Built once, eagerly, so every display path below shows this same component.
   */
  private val hintComponent = getView(beHint.content, lifetime)

  /**
   * Bit mask of HintManager HIDE_* constants produced by decodeFlags; 0 means no hide triggers
   * were requested.
   */
  private var flags: Int = 0
  /**
   * Passed unchanged to every HintManagerImpl show call, which decides what the value means.
   */
  private var timeout: Int = 0
  /**
   * Runs when the hint goes away, and also when no location can be found at all, so callers learn
   * the hint is finished in both cases.
   */
  private var onHintHiddenCallback: (() -> Unit)? = null
  /**
   * Flags and timeout are fixed here, before any show call; action buttons are hidden only once,
   * so buttons added to the view later stay visible.
   */
  init {
    applySettings(beHint.settings)
    hideAllActionButtons(hintComponent)
  }

  /**
   * Returns this for chaining, though it is only called from init.
   */
  private fun applySettings(settings: BeHintSettings): BeHintViewBuilder {
    flags = decodeFlags(settings.displayFlags)
    timeout = settings.timeout
    
    return this
  }

  /**
   * Maps the model position to a HintManager short constant; null or any unlisted value falls back
   * to ABOVE.
   */
  private fun decodePosition(pos: BePosition?): Short {
    return when (pos) {
      BePosition.TOP -> HintManager.ABOVE
      BePosition.BOTTOM -> HintManager.UNDER
      BePosition.LEFT -> HintManager.LEFT
      BePosition.RIGHT -> HintManager.RIGHT
      else -> HintManager.ABOVE
    }
  }

  /**
   * Replaces any earlier callback. For editor and gutter hints the listener is attached when the
   * hint is built inside show, so it must be set before show.
   */
  fun setOnHintHiddenCallback(callback: (() -> Unit)): BeHintViewBuilder {
    onHintHiddenCallback = callback
    return this
  }

  /**
   * Nothing is shown synchronously: the context is read and a display path chosen only once the
   * data context request succeeds, and each branch makes exactly one display attempt.
   */
  fun show() {
    DataManager.getInstance().dataContextFromFocusAsync.onSuccess { dc ->
      when (val context = beHint.context.valueOrNull) {
        is BePopupPositionEditorGutterContext -> {
          // Resolves the protocol editor id to the local Editor the gutter hint is attached to.
          val editor = context.editorId.toEditor()
          showGutterHint(editor, context.line, context.horizontalOffset, decodePosition(context.position))
          return@onSuccess
        }
        is BePopupPositionEditorContext -> {
          val editor = context.editorId.toEditor()
          showEditorHint(editor, decodePosition(context.position))
          return@onSuccess
        }
        is BePopupPositionTreeOrTableSelectedItemContext -> {
          // Looks up the Swing component registered under the data id in the current client
          // session's converter storage; a null result leads to the default location.
          val component = ConverterStorage.getInstance(ClientSessionsUtil.getCurrentSession(getApplication()))
                            .tryGetComponentByDataId(context.componentId)

          val bounds = component?.let { tryGetSelectedItemBounds(it) }
          if (bounds != null) {
            // Right edge of the selected item, vertically centered
            val alignedPoint = java.awt.Point(bounds.point.point.x + bounds.dimension.width,
                                              bounds.point.point.y + bounds.dimension.height / 2)
            // For an item at (10, 20) sized 100 by 16 the anchor is (110, 28), relative to
            // bounds.component.
            showHint(RelativePoint(bounds.component, alignedPoint))
          }
          else {
            showHintInDefaultLocation()
          }
          return@onSuccess
        }
        is BePopupPositionComponentContext -> {
          // The project comes from the data context captured for this request, not from the hint
          // model.
          val project = CommonDataKeys.PROJECT.getData(dc)
          val relativePoint = BeContextProvider.getPointFromContext(project, context, null)
          if (relativePoint != null) {
            showHint(relativePoint)
          }
          else {
            showHintInDefaultLocation()
          }
          return@onSuccess
        }
        is BePopupPositionScreenPointContext -> {
          // Built without a component, so the coordinates are used as an absolute screen point.
          showHint(RelativePoint(Point(context.x, context.y)))
          return@onSuccess
        }
        else -> {
          // Covers a null context value as well as any context type not listed above.
          showHintInDefaultLocation()
          return@onSuccess
        }
      }
    }
  }

  private fun showHintInDefaultLocation() {
    // Places the hint near the bottom-left corner of the focused window
    val frame = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusedWindow
    // For a focused window 600 pixels high the anchor is (50, 550) relative to that window.
    if (frame != null) {
      val point = RelativePoint(frame, Point(50, frame.height - 50))
      showHint(point)
      return
    }

    // With no focused window nothing is shown, so the callback is invoked immediately to close out
    // the hint, and an error is logged.
    onHintHiddenCallback?.invoke()
    logger.error(decryptString(118094070 - 26102, -118094070 - -13323, 102825693940176L.toInt()))
  }

  private fun showHint(point: RelativePoint) {
    // The trailing lambda runs when HintManagerImpl reports the hint hidden; it reads the callback
    // field at that moment rather than capturing it now.
    HintManagerImpl.getInstanceImpl().showHint(hintComponent, point, flags, timeout) { onHintHiddenCallback?.invoke() }
  }

  private fun showGutterHint(editor: Editor, lineNumber: Int, horizontalOffset: Int, position: Short) {
    val lightweightHint = prepareLightweightHint()
    // The empty Point only gives the HintHint an editor and colors; placement comes from
    // lineNumber and horizontalOffset.
    val hintHint = HintHint(editor, Point()).updateBackground(hintComponent)
    HintManagerImpl.getInstanceImpl().showGutterHint(lightweightHint, editor, lineNumber, horizontalOffset, flags, timeout, false, hintHint)
  }

  private fun showEditorHint(editor: Editor, position: Short) {
    val lightweightHint = prepareLightweightHint()
    // The anchor is computed from the caret's logical position, so the hint sits next to the
    // caret, on the side given by position.
    val hintPosition = HintManagerImpl.getHintPosition(lightweightHint, editor, editor.caretModel.logicalPosition, position)

    /*
      we don't pass the BeHintSettings.timeout to com.intellij.codeInsight.hint.HintManagerImpl.createHintHint,
      the hint is shown immediately instead
     */
    val hintHint = HintManagerImpl.createHintHint(editor, hintPosition, lightweightHint, position)
      .setShowImmediately(true)
      .updateBackground(hintComponent)

    // The same flags and timeout as the other paths are applied here through showEditorHint.
    HintManagerImpl.getInstanceImpl().showEditorHint(lightweightHint, editor, hintPosition, flags, timeout, false, hintHint)
  }

  private fun prepareLightweightHint(): LightweightHint {
    val result = LightweightHint(hintComponent)
    // When the model raises onHidden the local hint is closed; adviseOnce reacts to the first
    // signal only and stops when the lifetime ends.
    beHint.onHidden.adviseOnce(lifetime) { result.hide() }
    onHintHiddenCallback?.let { callback ->
      result.addHintListener(object : HintListener {
        override fun hintHidden(event: EventObject) {
          // Unregisters itself before calling back, so the callback runs at most once per hint
          // even if hidden events repeat.
          result.removeHintListener(this)
          callback()
        }
      })
    }
    return result
  }

  /**
   * Matches the hint's colors to its content. If the component is, or contains, a HintLabel, that
   * label's background is copied onto every container between it and the component and becomes the
   * text background; otherwise the standard hint border and information colors are used.
   */
  private fun HintHint.updateBackground(component: JComponent): HintHint {
    val foundHintLabel = when (component) {
      is HintUtil.HintLabel -> component
      else -> UIUtil.findComponentOfType(component, HintUtil.HintLabel::class.java)
    }
    if (foundHintLabel == null) {
      setBorderColor(HintUtil.getHintBorderColor())
      setTextBg(HintUtil.getInformationColor())
      return this
    }

    var parent: Container = foundHintLabel
    // Climbs one parent at a time and stops once the component itself is recolored; when the
    // component is the label, the loop does not run.
    while (parent != component) {
      parent = parent.parent
      parent.background = foundHintLabel.background
    }

    setTextBg(component.background)
    return this
  }

  companion object {
    /**
     * Ten encoded entries filled by init; decryptedStrings caches decoded text in the same slots.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    /**
     * Each segment's characters are XORed with mask combined with segmentKey of the character
     * index. After a segment, the next character gives the following segment's length. When the
     * first block is used up, a second block starts with length 6 and mask 8, and the loop ends
     * after that block.
     */
    init {
      // The encoded text is stored as length-prefixed segments in two blocks
      val strings = arrayOfNulls<String>(10)
      var count = 0
      var data = ""
      var segmentLength = 6
      var position = -1
      var mask = 27
      var firstBlock = true
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (mask xor segmentKey(j))).toChar()
        }
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < data.length) {
          segmentLength = data[position].code
        }
        else if (firstBlock) {
          data = ""
          segmentLength = 6
          position = -1
          mask = 8
          firstBlock = false
        }
        else {
          break
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(10)
    }

    private val logger = Logger.getInstance(BeHintViewBuilder::class.java)

    /**
     * ORs together the HintManager constant for each flag; for example {HideByEscape,
     * HideByAnyKey} yields HIDE_BY_ESCAPE or HIDE_BY_ANY_KEY, and an empty set yields 0. The when
     * covers every enum value, so adding one requires a mapping here.
     */
    fun decodeFlags(flagsEnum: EnumSet<BeHintDisplayFlags>): Int {
      return flagsEnum.fold(0) { acc, flag ->
        acc or when (flag) {
          BeHintDisplayFlags.HideByEscape -> HintManager.HIDE_BY_ESCAPE
          BeHintDisplayFlags.HideByAnyKey -> HintManager.HIDE_BY_ANY_KEY
          BeHintDisplayFlags.HideByLookupItemChange -> HintManager.HIDE_BY_LOOKUP_ITEM_CHANGE
          BeHintDisplayFlags.HideByTextChange -> HintManager.HIDE_BY_TEXT_CHANGE
          BeHintDisplayFlags.HideByOtherHint -> HintManager.HIDE_BY_OTHER_HINT
          BeHintDisplayFlags.HideByScrolling -> HintManager.HIDE_BY_SCROLLING
          BeHintDisplayFlags.HideIfOutOfEditor -> HintManager.HIDE_IF_OUT_OF_EDITOR
          BeHintDisplayFlags.UpdateByScrolling -> HintManager.UPDATE_BY_SCROLLING
          BeHintDisplayFlags.HideByMouseover -> HintManager.HIDE_BY_MOUSEOVER
          BeHintDisplayFlags.DontConsumeEscape -> HintManager.DONT_CONSUME_ESCAPE
          BeHintDisplayFlags.HideByCaretMove -> HintManager.HIDE_BY_CARET_MOVE
        }
      }
    }

    /**
     * The key cycles every seven characters, so indexes 0 and 6 use the same value.
     */
    private fun segmentKey(index: Int): Int = when (index % 7) {
      0 -> 4; 1 -> 70; 2 -> 65; 3 -> 69; 4 -> 118; 5 -> 77; else -> 4
    }

    // Decodes an entry of the encoded string table, caching the result
    private fun decryptString(first: Int, second: Int, seed: Int): String {
      // The slot is the low 16 bits of first xor seed xor a fixed constant; it must land within
      // the ten table entries.
      val slot = (first xor seed xor 0xffff9ad3.toInt()) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the first encoded character selects an offset that is subtracted from both
      // starting keys, wrapping below zero by adding 256.
      val offset = stringKeyOffset(chars[0].code and 0xff)
      val mixed = second xor seed
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key starts from the second byte of second xor seed, and the even-position
      // key from its low byte.
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // After each character the key is rotated right by three bits within a byte and mixed
          // with the decoded character, so every output depends on all earlier characters at the
          // same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned and cached, so later calls for the same slot skip decoding.
      val result = String(chars).intern()
      decryptedStrings[slot] = result
      return result
    }

    /**
     * Lookup for byte values 0 to 254; anything else, including 255, takes the else branch.
     */
    private fun stringKeyOffset(value: Int): Int = when (value) {
      0 -> 80; 1 -> 62; 2 -> 154; 3 -> 107; 4 -> 69; 5 -> 101; 6 -> 79; 7 -> 111
      8 -> 4; 9 -> 203; 10 -> 134; 11 -> 143; 12 -> 109; 13 -> 15; 14 -> 159; 15 -> 119
      16 -> 230; 17 -> 84; 18 -> 150; 19 -> 118; 20 -> 170; 21 -> 59; 22 -> 20; 23 -> 8
      24 -> 27; 25 -> 174; 26 -> 239; 27 -> 78; 28 -> 53; 29 -> 132; 30 -> 236; 31 -> 9
      32 -> 56; 33 -> 99; 34 -> 26; 35 -> 94; 36 -> 52; 37 -> 214; 38 -> 18; 39 -> 40
      40 -> 19; 41 -> 224; 42 -> 164; 43 -> 91; 44 -> 127; 45 -> 2; 46 -> 68; 47 -> 196
      48 -> 194; 49 -> 140; 50 -> 108; 51 -> 100; 52 -> 76; 53 -> 58; 54 -> 49; 55 -> 233
      56 -> 218; 57 -> 70; 58 -> 165; 59 -> 166; 60 -> 89; 61 -> 215; 62 -> 158; 63 -> 160
      64 -> 202; 65 -> 240; 66 -> 98; 67 -> 186; 68 -> 13; 69 -> 187; 70 -> 175; 71 -> 183
      72 -> 191; 73 -> 141; 74 -> 146; 75 -> 208; 76 -> 7; 77 -> 74; 78 -> 113; 79 -> 243
      80 -> 85; 81 -> 128; 82 -> 42; 83 -> 126; 84 -> 179; 85 -> 190; 86 -> 235; 87 -> 103
      88 -> 6; 89 -> 112; 90 -> 221; 91 -> 110; 92 -> 124; 93 -> 138; 94 -> 32; 95 -> 38
      96 -> 229; 97 -> 149; 98 -> 54; 99 -> 184; 100 -> 83; 101 -> 122; 102 -> 225; 103 -> 135
      104 -> 95; 105 -> 227; 106 -> 177; 107 -> 241; 108 -> 226; 109 -> 57; 110 -> 97; 111 -> 253
      112 -> 242; 113 -> 129; 114 -> 50; 115 -> 64; 116 -> 248; 117 -> 125; 118 -> 25; 119 -> 232
      120 -> 46; 121 -> 17; 122 -> 72; 123 -> 209; 124 -> 51; 125 -> 104; 126 -> 36; 127 -> 88
      128 -> 86; 129 -> 11; 130 -> 48; 131 -> 90; 132 -> 106; 133 -> 105; 134 -> 195; 135 -> 231
      136 -> 205; 137 -> 234; 138 -> 120; 139 -> 250; 140 -> 254; 141 -> 204; 142 -> 212; 143 -> 136
      144 -> 75; 145 -> 21; 146 -> 181; 147 -> 44; 148 -> 96; 149 -> 117; 150 -> 217; 151 -> 162
      152 -> 219; 153 -> 147; 154 -> 77; 155 -> 87; 156 -> 81; 157 -> 173; 158 -> 246; 159 -> 220
      160 -> 249; 161 -> 39; 162 -> 22; 163 -> 247; 164 -> 201; 165 -> 151; 166 -> 144; 167 -> 45
      168 -> 0; 169 -> 156; 170 -> 14; 171 -> 133; 172 -> 10; 173 -> 197; 174 -> 161; 175 -> 207
      176 -> 176; 177 -> 168; 178 -> 155; 179 -> 43; 180 -> 169; 181 -> 30; 182 -> 188; 183 -> 255
      184 -> 142; 185 -> 245; 186 -> 192; 187 -> 182; 188 -> 37; 189 -> 193; 190 -> 3; 191 -> 163
      192 -> 251; 193 -> 137; 194 -> 148; 195 -> 24; 196 -> 211; 197 -> 157; 198 -> 178; 199 -> 115
      200 -> 73; 201 -> 66; 202 -> 1; 203 -> 102; 204 -> 199; 205 -> 33; 206 -> 185; 207 -> 71
      208 -> 55; 209 -> 47; 210 -> 167; 211 -> 35; 212 -> 244; 213 -> 198; 214 -> 189; 215 -> 153
      216 -> 12; 217 -> 23; 218 -> 29; 219 -> 228; 220 -> 139; 221 -> 200; 222 -> 41; 223 -> 237
      224 -> 216; 225 -> 28; 226 -> 206; 227 -> 171; 228 -> 123; 229 -> 152; 230 -> 252; 231 -> 222
      232 -> 60; 233 -> 238; 234 -> 223; 235 -> 67; 236 -> 31; 237 -> 121; 238 -> 213; 239 -> 130
      240 -> 93; 241 -> 34; 242 -> 65; 243 -> 82; 244 -> 63; 245 -> 145; 246 -> 16; 247 -> 114
      248 -> 180; 249 -> 5; 250 -> 210; 251 -> 92; 252 -> 172; 253 -> 61; 254 -> 131
      else -> 116
    }
  }

  /**
   * Each ActionButton found anywhere in the view is both disabled and hidden, not merely made
   * invisible.
   */
  private fun hideAllActionButtons(component: JComponent) {
    val buttons = UIUtil.findComponentsOfType(component, ActionButton::class.java)
    for (button in buttons) {
      button.isEnabled = false
      button.isVisible = false
    }
  }
}
