/*
 * Shows a toolbar entry made of an icon, a status label and a host label for one action, and keeps
 * all three in sync with that action's Presentation through a property-change listener. Mouse
 * events drive two flags, rollover and pressed, which getPopState turns into a button state used
 * for painting and for picking the background colour. A left-button release while the pointer is
 * still over the panel runs the action through the action manager, then records the click and
 * refreshes the enclosing toolbar. The place name, the property names and the colour key it
 * compares against come from a companion string table that is filled once and decoded lazily by
 * index.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import org.jetbrains.annotations.Nls
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JPanel

/**
 * Acts as its own button: it implements ActionButtonComponent and handles mouse events directly
 * rather than wrapping an ActionButton.
 */
internal class HostLabelDropdown(
    private val action: AnAction,
    private val place: String,
    private val presentation: Presentation
) : JPanel(), ActionButtonComponent {

  /**
   * Starts true because init adds hostLabel, so the flag and the child list agree from
   * construction on.
   */
  private var _shouldShow = true

  internal val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  private val iconLabel = HostLabelDropdownIconLabelClosure(this, AllIcons.Debugger.Console)
  private val hostLabel = HostLabelDropdownHostLabelClosure(this)
  /**
   * Forwards the status label's mouse events to the panel so that hovering or clicking the status
   * text can count as hovering or clicking the whole entry.
   */
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val look = ActionButtonLook.SYSTEM_LOOK

  private fun getText() = hostLabel.text
  private fun setText(value: String) {
    hostLabel.text = value
  }
  private fun getTooltipText() = hostLabel.toolTipText
  private fun setTooltipText(value: String?) {
    updateToolTipText(value)
  }

  /**
   * Only when place matches the decoded name does the event reach the panel's own handler. For any
   * other place the forwarded event is dropped here.
   */
  internal fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decodeString(-1364307630 - 22213, 1364307630 + 29953, 8780277490543L.toInt())) return
    processMouseEvent(e)
  }

  /**
   * Adds or removes hostLabel only on a real change, so repeated calls with the same value never
   * add it twice. The flag also matters to getBackgroundColor: while hidden, the hover and pressed
   * states give no colour and nothing is painted.
   */
  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow) {
      if (!_shouldShow) {
        add(hostLabel)
      }
    }
    else {
      if (_shouldShow) {
        remove(hostLabel)
      }
    }

    _shouldShow = shouldShow
  }

  /**
   * Rollover is set on enter and cleared on exit; mouse-down is set on an accepted press and
   * cleared on an accepted release. getPopState reads both.
   */
  private var myRollover = false
  private var myMouseDown = false

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    border = BorderFactory.createEmptyBorder()

    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }

    setBackground(JBColor.PanelBackground)
    // Focusable only when a screen reader is active. Focus is what makes getPopState report
    // SELECTED when the pointer is elsewhere.
    setFocusable(ScreenReader.isActive())
    // Without this, Swing would not deliver mouse events to processMouseEvent, because the panel
    // registers no mouse listeners.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    presentation.getText()?.let {
      setText(it)
    }

    iconLabel.icon = presentation.icon
    // Seeds the status label from a value already stored on the presentation, so a status set
    // before this panel existed still shows.
    presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)?.let { (kind, text) ->
      statusLabel.updateStatus(kind, text)
    }

    // Text and icon updates ignore values of the wrong type or null and keep the old value. A
    // tooltip update passes null through, so it can clear the tooltip.
    presentation.addPropertyChangeListener { e ->
      when(e.propertyName) {
        decodeString(908970450 + 13356, -908970450 - 939, 121366276875286L.toInt()) -> setText(e.newValue as? String ?: return@addPropertyChangeListener)
        decodeString(908970450 + 13357, 908970450 - 16315, 121366276875286L.toInt()) -> setTooltipText(e.newValue as? String)
        decodeString(908970450 + 13354, -908970450 - 12765, 121366276875286L.toInt()) -> iconLabel.icon = e.newValue as? Icon ?: return@addPropertyChangeListener
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
          (e.newValue as? StatusLabelUpdate)?.let { (kind, text) ->
            statusLabel.updateStatus(kind, text)
          }
        }
      }
    }

    // At this point the state is NORMAL, so this takes the named-colour branch of
    // getBackgroundColor.
    background = getBackgroundColor()

    // Child order fixes the left-to-right layout: icon, then status, then host name.
    // updateShowState re-adds hostLabel at the end, which keeps it last.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
    }
    else {
      look.paintBackground(g, this)
    }
  }

  private fun paintBackgroundNewUi(g: Graphics) {
    // In the new UI, nothing is painted at rest. Hover, press and focus each get a rounded fill
    // using the theme's hover arc.
    if (getPopState() == NORMAL) return

    val r = Rectangle(size)
    val bg = getBackgroundColor() ?: return
    val d = g.create() as Graphics2D
    try {
      d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON)
      d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
                         RenderingHints.VALUE_STROKE_NORMALIZE)

      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
      d.color = bg
      d.fill(
        RoundRectangle2D.Float(r.x.toFloat(), r.y.toFloat(), r.width.toFloat(), r.height.toFloat(),
                               arc, arc))
    }
    finally {
      d.dispose()
    }
  }

  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
      return
    }

    // look is still unset while the JPanel constructor runs
    look?.updateUI()
  }

  /**
   * With IDE help tooltips on, any previous HelpTooltip is disposed first and a new one is
   * installed only for non-empty text. Otherwise the plain Swing tooltip is set, and null clears
   * it.
   */
  private fun updateToolTipText(@Nls description: String?) {
    if (UISettings.isIdeHelpTooltipEnabled()) {
      HelpTooltip.dispose(this)
    }
    else {
      toolTipText = description
      return
    }

    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  /**
   * True for any button other than the left one, or when the meta modifier is down. For example, a
   * right click (BUTTON3) gives true, so the press and release are ignored.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    return if (e.isMetaDown) true else e.button != MouseEvent.BUTTON1
  }

  /**
   * The event is built before the enabled check, but nothing happens when the panel is disabled.
   * The click is recorded and the toolbar refreshed only when the manager reports the action as
   * performed.
   */
  private fun performAction(e: MouseEvent) {
    val context = DataManager.getInstance().getDataContext(this)
    val event =
      AnActionEvent.createEvent(context, presentation, place, ActionUiKind.TOOLBAR, e)
    if (!isEnabled) {
      return
    }

    val manager = event.actionManager as ActionManagerEx
    manager
      .performWithActionCallbacks(action, event) { actionPerformed(event) }
      .takeIf { it.isPerformed }?.let {
        val inputEvent: InputEvent? = event.inputEvent
        if (inputEvent is MouseEvent) {
          ToolbarClicksCollector.record(action, place, e, event.dataContext)
        }
        ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
      }
  }

  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  /**
   * Events that the superclass or the forwarding status label consumed are not handled again. A
   * release runs the action only if the pointer is still over the panel, so pressing, dragging out
   * and releasing does nothing.
   */
  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) {
      return
    }

    val skip = checkSkipPressForEvent(e)
    when (e.id) {
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }

      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }

      MouseEvent.MOUSE_PRESSED -> {
        if (skip) {
          return
        }
        if (!isEnabled) {
          return
        }
        myMouseDown = true
        repaint()
      }

      MouseEvent.MOUSE_RELEASED -> {
        if (skip) {
          return
        }

        if (!isEnabled) {
          return
        }
        myMouseDown = false
        if (myRollover) {
          performAction(e)
        }
        repaint()
      }

      else -> {}
    }
  }

  /**
   * The width comes from the BoxLayout of the three labels, while the height is pinned to the
   * toolbar's default minimum button height so the entry lines up with other buttons.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width,
                     ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  /**
   * Checks run from strongest to weakest. Hovered, pressed and enabled gives PUSHED; hovered and
   * enabled gives POPPED; otherwise focus gives SELECTED, and anything else is NORMAL.
   */
  override fun getPopState(): Int {
    if (myRollover && myMouseDown && isEnabled) {
      return PUSHED
    }
    if (myRollover && isEnabled) {
      return POPPED
    }
    return if (isFocusOwner) SELECTED else NORMAL
  }

  /**
   * For PUSHED or POPPED it returns the header colour for that state, or null while the host label
   * is hidden. For every other state it returns the named colour, falling back to the foreground
   * colour.
   */
  private fun getBackgroundColor(): Color? {
    return if (when(getPopState()) { PUSHED, POPPED -> true; else -> false }) {
      if (_shouldShow) getHeaderBackgroundColor(this, getPopState()) else null
    }
    else JBColor.namedColor(decodeString(-1424861970 - -21976, -1424861970 - -(-27659).toChar().code, 16876351353641L.toInt()),
                            JBColor.foreground())
  }

  // String table: entries are kept encoded and decoded on first use
  private companion object {
    /**
     * Both tables share indices: decodeSegment fills encodedStrings in order, and decodeString
     * caches its result at the same slot in decodedStrings.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls(15)
    private val decodedStrings: Array<String?> = arrayOfNulls(15)

    init {
      // The second segment continues at the index where the first one stopped, so its entries
      // follow the first segment's entries without overlap.
      val count = decodeSegment("", 6, 14, 0)
      decodeSegment("", 11, 33, count)
    }

    // Splits a segment into length-prefixed chunks and stores each one after the first pass
    private fun decodeSegment(data: String, firstLength: Int, key: Int, start: Int): Int {
      var count = start
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (key xor segmentMask(index % 7))).toChar()
          index++
        } while (index < chars.size)
        encodedStrings[count++] = String(chars).intern()
        position += length
        if (position >= data.length) {
          return count
        }
        length = data[position].code
      }
    }

    /**
     * Seven values used in turn. Chars 0 and 7 of a chunk use the first value, chars 1 and 8 the
     * second, and so on.
     */
    private fun segmentMask(step: Int): Int = when (step) {
      0 -> 45
      1 -> 99
      2 -> 13
      3 -> 56
      4 -> 103
      5 -> 1
      else -> 72
    }

    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of the mixed selector are kept as the table index, and a cached
      // result is returned before any work is done.
      val index = (selector xor salt xor 0xffffd9e4.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val offset = byteOffset(chars[0].code and 0xff)
      val mixed = seed xor salt
      // Subtracting the offset can go negative, so 256 is added to stay in byte range. For
      // example, 10 - 30 = -20 becomes 236.
      var even = (mixed and 0xff) - offset
      if (even < 0) {
        even += 256
      }
      var odd = ((mixed and 0xffff) ushr 8) - offset
      if (odd < 0) {
        odd += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor even).toChar()
          // Each key byte is rotated right by 3 within 8 bits and XORed with the char just
          // produced. For example, a key of 1 becomes 32 before the XOR. Even and odd positions
          // keep separate keys.
          even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }

    /**
     * A fixed 256-entry lookup keyed by the low byte of the entry's first char. Any other value
     * falls through to the else branch.
     */
    private fun byteOffset(value: Int): Int = when (value) {
      0 -> 61; 1 -> 127; 2 -> 123; 3 -> 112; 4 -> 191; 5 -> 149; 6 -> 213; 7 -> 4
      8 -> 77; 9 -> 120; 10 -> 3; 11 -> 103; 12 -> 27; 13 -> 67; 14 -> 182; 15 -> 113
      16 -> 198; 17 -> 179; 18 -> 15; 19 -> 80; 20 -> 250; 21 -> 199; 22 -> 14; 23 -> 20
      24 -> 70; 25 -> 197; 26 -> 91; 27 -> 130; 28 -> 136; 29 -> 169; 30 -> 55; 31 -> 234
      32 -> 53; 33 -> 109; 34 -> 168; 35 -> 171; 36 -> 104; 37 -> 2; 38 -> 16; 39 -> 101
      40 -> 142; 41 -> 208; 42 -> 5; 43 -> 117; 44 -> 139; 45 -> 172; 46 -> 1; 47 -> 247
      48 -> 147; 49 -> 163; 50 -> 24; 51 -> 252; 52 -> 202; 53 -> 40; 54 -> 143; 55 -> 154
      56 -> 84; 57 -> 52; 58 -> 201; 59 -> 235; 60 -> 19; 61 -> 44; 62 -> 45; 63 -> 246
      64 -> 230; 65 -> 50; 66 -> 194; 67 -> 249; 68 -> 177; 69 -> 240; 70 -> 51; 71 -> 216
      72 -> 241; 73 -> 188; 74 -> 243; 75 -> 237; 76 -> 8; 77 -> 92; 78 -> 190; 79 -> 231
      80 -> 195; 81 -> 37; 82 -> 10; 83 -> 63; 84 -> 125; 85 -> 161; 86 -> 204; 87 -> 135
      88 -> 132; 89 -> 121; 90 -> 212; 91 -> 35; 92 -> 157; 93 -> 229; 94 -> 93; 95 -> 236
      96 -> 242; 97 -> 100; 98 -> 36; 99 -> 87; 100 -> 96; 101 -> 59; 102 -> 126; 103 -> 219
      104 -> 175; 105 -> 48; 106 -> 239; 107 -> 64; 108 -> 200; 109 -> 148; 110 -> 66; 111 -> 12
      112 -> 108; 113 -> 98; 114 -> 83; 115 -> 128; 116 -> 114; 117 -> 94; 118 -> 186; 119 -> 39
      120 -> 119; 121 -> 137; 122 -> 238; 123 -> 224; 124 -> 30; 125 -> 206; 126 -> 131; 127 -> 34
      128 -> 89; 129 -> 82; 130 -> 38; 131 -> 160; 132 -> 6; 133 -> 73; 134 -> 97; 135 -> 244
      136 -> 124; 137 -> 26; 138 -> 69; 139 -> 118; 140 -> 79; 141 -> 196; 142 -> 156; 143 -> 13
      144 -> 116; 145 -> 54; 146 -> 31; 147 -> 32; 148 -> 233; 149 -> 18; 150 -> 174; 151 -> 141
      152 -> 81; 153 -> 9; 154 -> 71; 155 -> 90; 156 -> 215; 157 -> 62; 158 -> 209; 159 -> 248
      160 -> 102; 161 -> 99; 162 -> 187; 163 -> 214; 164 -> 144; 165 -> 166; 166 -> 207; 167 -> 181
      168 -> 159; 169 -> 222; 170 -> 11; 171 -> 178; 172 -> 25; 173 -> 227; 174 -> 110; 175 -> 95
      176 -> 152; 177 -> 254; 178 -> 223; 179 -> 158; 180 -> 7; 181 -> 226; 182 -> 210; 183 -> 21
      184 -> 245; 185 -> 129; 186 -> 74; 187 -> 155; 188 -> 43; 189 -> 232; 190 -> 76; 191 -> 170
      192 -> 151; 193 -> 85; 194 -> 220; 195 -> 192; 196 -> 211; 197 -> 140; 198 -> 88; 199 -> 46
      200 -> 217; 201 -> 115; 202 -> 164; 203 -> 167; 204 -> 72; 205 -> 17; 206 -> 221; 207 -> 189
      208 -> 65; 209 -> 253; 210 -> 184; 211 -> 133; 212 -> 138; 213 -> 176; 214 -> 145; 215 -> 22
      216 -> 150; 217 -> 60; 218 -> 134; 219 -> 49; 220 -> 47; 221 -> 165; 222 -> 153; 223 -> 111
      224 -> 42; 225 -> 255; 226 -> 228; 227 -> 183; 228 -> 180; 229 -> 57; 230 -> 23; 231 -> 146
      232 -> 107; 233 -> 28; 234 -> 105; 235 -> 193; 236 -> 162; 237 -> 205; 238 -> 173; 239 -> 68
      240 -> 122; 241 -> 185; 242 -> 0; 243 -> 58; 244 -> 33; 245 -> 75; 246 -> 29; 247 -> 225
      248 -> 251; 249 -> 218; 250 -> 78; 251 -> 203; 252 -> 56; 253 -> 41; 254 -> 106
      else -> 86
    }
  }
}
