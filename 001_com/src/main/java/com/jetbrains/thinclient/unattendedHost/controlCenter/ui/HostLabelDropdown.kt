/*
 * Shows an icon, a status label and a host name side by side and acts as a clickable toolbar
 * button for one action. The presentation's text, icon and status are copied once at construction,
 * and a property change listener keeps them in sync after that. Mouse events set two flags,
 * rollover and mouse-down, and getPopState turns them into a button state. That state chooses the
 * background colour and painting, and a release while hovered runs the action through ActionUtil.
 * A property name, a place, a registry key and a colour key are read from a string table in the
 * companion object, which is filled lazily.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.text.StringUtil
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
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel

class HostLabelDropdown(
  private val action: AnAction,
  private val place: String,
  private val presentation: Presentation,
) : JPanel(), ActionButtonComponent {

  private val hostLabel: JLabel
  private val statusLabel: StatusLabel
  private val iconLabel: JLabel

  /**
   * Used only for old-UI painting and refreshed in updateUI; it can still be null while the JPanel
   * constructor runs.
   */
  private val look = ActionButtonLook.SYSTEM_LOOK

  private val newUiBorders = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  /**
   * True while hostLabel is a child; updateShowState adds or removes it only when this flag
   * changes, and getBackgroundColor returns null for idle states while it is false.
   */
  private var _shouldShow = true

  init {
    // Each child label hands its mouse events to the panel's handler. Moving from the panel onto a
    // child sends EXITED to the panel, and the child's forwarded ENTERED then sets rollover back
    // to true.
    iconLabel = object : JLabel(AllIcons.Debugger.Console) {

      override fun processMouseEvent(e: MouseEvent) {
        super.processMouseEvent(e)
        fixHoveringOnMainToolbar(e)
      }

    }
    hostLabel = object : JLabel() {

      override fun processMouseEvent(e: MouseEvent) {
        super.processMouseEvent(e)
        fixHoveringOnMainToolbar(e)
      }

    }
    statusLabel = object : StatusLabel() {

      override fun processMouseEvent(e: MouseEvent) {
        super.processMouseEvent(e)
        fixHoveringOnMainToolbar(e)
      }

    }

    layout = BoxLayout(this, BoxLayout.X_AXIS)

    isOpaque = false

    border = BorderFactory.createEmptyBorder()

    // In the new UI a 3-pixel top inset replaces the empty border.
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }

    background = JBColor.PanelBackground

    // The panel takes keyboard focus only with a screen reader active, and a focused panel reports
    // SELECTED from getPopState.
    isFocusable = ScreenReader.isActive()

    // Enabling mouse events makes processMouseEvent receive them even when no listener is
    // registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    // Current presentation values are copied before the listener is added, so they are applied
    // even if they never change again.
    presentation.text?.let { setText(it) }

    iconLabel.icon = presentation.icon

    // The status client property is cast without a check, so a value of another type throws here;
    // in the listener below a mismatch is ignored instead.
    presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)?.let {
      it as StatusLabelUpdate
      val (kind, statusText) = it
      statusLabel.updateStatus(kind, statusText)
    }

    // Two property names come from the string table. A String value becomes the host text through
    // setText, so it is truncated and given a tooltip, and an Icon value replaces the icon. Values
    // of any other type are dropped by the safe casts.
    presentation.addPropertyChangeListener { evt ->
      when (evt.propertyName) {
        decodeString(-1929618266, 1929628361, 26506172799182L.toInt()) -> {
          (evt.newValue as? String)?.let { setText(it) }
        }

        decodeString(-1929618267, 1929625255, 26506172799182L.toInt()) -> {
          (evt.newValue as? Icon)?.let { iconLabel.icon = it }
        }

        // The status key is matched by its toString form, since property change events carry plain
        // string names.
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
          (evt.newValue as? StatusLabelUpdate)?.let {
            val (kind, statusText) = it
            statusLabel.updateStatus(kind, statusText)
          }
        }
      }
    }

    // No rollover has happened yet, so this resolves to the non-hover colour or to null.
    background = getBackgroundColor()
    // Children run left to right as icon, status and host; updateShowState re-adds hostLabel at
    // the end, so it stays last.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  fun getText(): String {
    return hostLabel.text
  }

  /**
   * The tooltip receives the full text and the label at most DISPLAY_LABEL_MAX_LENGTH characters.
   * A 30-character name is cut to its first 22 characters plus an ellipsis.
   */
  fun setText(text: String) {
    updateToolTipText(text)
    val trimmed = StringUtil.first(text, DISPLAY_LABEL_MAX_LENGTH, true)
    hostLabel.text = trimmed
  }

  /**
   * Child events are passed on only when place equals one value from the string table; in any
   * other place they stay with the child.
   */
  private fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decodeString(-1198887797, 1198910203, 110450577877225L.toInt())) {
      return
    }
    processMouseEvent(e)
  }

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
   * super is not called, so only this background is painted here; Swing still paints the children
   * afterwards.
   */
  override fun paintComponent(g: Graphics) {
    if (!ExperimentalUI.isNewUI()) {
      look.paintBackground(g, this)
    }
    else {
      paintBackgroundNewUi(g)
    }
  }

  /**
   * In the NORMAL state nothing is filled, and because the panel is not opaque the toolbar shows
   * through.
   */
  private fun paintBackgroundNewUi(g: Graphics) {
    val popState = getPopState()
    if (popState == ActionButtonComponent.NORMAL) {
      return
    }

    val r = Rectangle(getSize())
    val color = getBackgroundColor() ?: return
    // Drawing happens on a copy of the graphics context, disposed in finally, so the antialiasing
    // hints do not carry over to later painting.
    val g2 = g.create() as Graphics2D
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)

      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float

      g2.color = color

      g2.fill(RoundRectangle2D.Float(r.x.toFloat(), r.y.toFloat(), r.width.toFloat(), r.height.toFloat(), arc, arc))
    }
    finally {
      g2.dispose()
    }
  }

  override fun updateUI() {
    if (!ExperimentalUI.isNewUI()) {
      // The superclass constructor calls this before the look is assigned
      look?.updateUI()
    }
    else {
      super.updateUI()
    }
  }

  /**
   * With the registry flag off, a plain Swing tooltip holds the whole text. With it on, any
   * previous HelpTooltip is removed first and a new one is installed only for text longer than 19
   * characters, so a 15-character host name gets no tooltip.
   */
  private fun updateToolTipText(@Nls description: String) {
    if (!Registry.`is`(decodeString(447074696, 447065087, 136214440711652L.toInt()))) {
      toolTipText = description
      return
    }
    HelpTooltip.dispose(this)
    if (description.length <= 19) return
    if (!StringUtil.isNotEmpty(description)) return
    HelpTooltip().setDescription(description).installOn(this)
  }

  /**
   * Set on a valid press and cleared on release; combined with rollover it yields PUSHED.
   */
  private var myMouseDown = false

  /**
   * Right and middle clicks, and events with the meta modifier, neither arm nor fire the button.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    return e.isMetaDown || e.getButton() != MouseEvent.BUTTON1
  }

  /**
   * The event is built from the mouse event and this panel's data context. The action's last
   * update check can veto the call, and so can a disabled panel. After the action runs, the click
   * is recorded for statistics and the enclosing toolbar is asked to refresh its actions at once.
   */
  private fun performAction(e: MouseEvent) {
    val event = AnActionEvent.createFromInputEvent(e, place, presentation, DataManager.getInstance().getDataContext(this), false, true)
    if (!ActionUtil.lastUpdateAndCheckDumb(action, event, false)) return
    if (!isEnabled) return
    ActionUtil.performDumbAwareWithCallbacks(action, event) {
      actionPerformed(event)
    }
    if (event.inputEvent is MouseEvent) {
      ToolbarClicksCollector.record(action, place, e, event.dataContext)
    }
    ActionToolbar.findToolbarBy(this)?.updateActionsImmediately()
  }

  /**
   * The help tooltip is hidden before the action runs, so it does not stay on screen over whatever
   * the action opens.
   */
  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  private var myRollover: Boolean = false

  /**
   * A release fires the action only while rollover is still true. Pressing, dragging off the
   * button and then releasing just clears mouse-down. Enter and exit update rollover even when the
   * panel is disabled.
   */
  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) return

    val skipPress = checkSkipPressForEvent(e)
    when (e.id) {
      MouseEvent.MOUSE_PRESSED -> {
        if (skipPress) return
        if (!isEnabled) return
        myMouseDown = true
        repaint()
      }
      MouseEvent.MOUSE_RELEASED -> {
        if (skipPress) return
        if (!isEnabled) return
        myMouseDown = false
        if (myRollover) {
          performAction(e)
        }
        repaint()
      }
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }
      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
    }
  }

  /**
   * Width comes from the layout of the three labels, and height is fixed to the toolbar's minimum
   * button height.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(
      super.getPreferredSize().width,
      ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height
    )
  }

  /**
   * Precedence is PUSHED, then POPPED, then SELECTED. Hovering with the button held gives PUSHED;
   * hovering alone gives POPPED; a disabled panel is SELECTED if focused and NORMAL otherwise.
   */
  override fun getPopState(): Int {
    if (myRollover && myMouseDown && isEnabled) return ActionButtonComponent.PUSHED
    if (myRollover && isEnabled) return ActionButtonComponent.POPPED
    return if (isFocusOwner) ActionButtonComponent.SELECTED else ActionButtonComponent.NORMAL
  }

  /**
   * Hover and press share one named colour from the string table, with the foreground colour as
   * fallback. Idle states get no colour while the host label is hidden and the header background
   * otherwise.
   */
  private fun getBackgroundColor(): Color? {
    when (getPopState()) {
      ActionButtonComponent.PUSHED,
      ActionButtonComponent.POPPED -> return JBColor.namedColor(decodeString(284768121, -284776512, 28625672270615L.toInt()), JBColor.foreground())
    }

    if (!_shouldShow) {
      return null
    }

    return getHeaderBackgroundColor(this, getPopState())
  }

  companion object {
    /**
     * Limit on characters shown in hostLabel before truncation; longer text stays available in the
     * tooltip.
     */
    private const val DISPLAY_LABEL_MAX_LENGTH = 22

    /**
     * Both tables have 17 slots. encodedStrings is filled during class initialisation, and
     * decodedStrings caches each entry the first time it is decoded.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls(17)
    private val decodedStrings: Array<String?> = arrayOfNulls(17)

    /**
     * The second unpack continues at the slot index returned by the first, so the two blobs fill
     * one table in sequence.
     */
    init {
      val count = unpack("", 71, 0)
      unpack("", 111, count)
    }

    // Splits a length-prefixed blob into the string table, undoing the first encoding stage
    private fun unpack(blob: String, key: Int, start: Int): Int {
      // The first chunk is 6 characters long; each later chunk length is read from the single
      // character just before that chunk. Every character is XORed with key XOR a mask that cycles
      // through seven values by position. The return value is the next free slot.
      var index = start
      var position = 0
      var length = 6
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) {
            0 -> 84
            1 -> 53
            2 -> 69
            3 -> 64
            4 -> 73
            5 -> 119
            else -> 8
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        encodedStrings[index++] = String(chars).intern()
        position += length
        if (position >= blob.length) return index
        length = blob[position].code
        position++
      }
    }

    // Decodes an entry of the string table on first use and caches the result
    private fun decodeString(id: Int, salt: Int, key: Int): String {
      // The slot index is the low 16 bits of id XOR key XOR a constant; a slot that was already
      // decoded is returned from the cache.
      val index = (id xor key xor 0xffffc465.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the entry's first character selects a shift value from this table.
      val shift = when (chars[0].code and 0xff) {
        0 -> 50
        1 -> 13
        2 -> 64
        3 -> 219
        4 -> 37
        5 -> 203
        6 -> 20
        7 -> 93
        8 -> 137
        9 -> 92
        10 -> 74
        11 -> 12
        12 -> 5
        13 -> 140
        14 -> 130
        15 -> 149
        16 -> 68
        17 -> 173
        18 -> 120
        19 -> 156
        20 -> 232
        21 -> 104
        22 -> 151
        23 -> 14
        24 -> 82
        25 -> 102
        26 -> 25
        27 -> 171
        28 -> 194
        29 -> 206
        30 -> 136
        31 -> 154
        32 -> 187
        33 -> 129
        34 -> 29
        35 -> 235
        36 -> 27
        37 -> 179
        38 -> 69
        39 -> 84
        40 -> 142
        41 -> 40
        42 -> 41
        43 -> 38
        44 -> 32
        45 -> 166
        46 -> 146
        47 -> 177
        48 -> 223
        49 -> 89
        50 -> 208
        51 -> 213
        52 -> 245
        53 -> 87
        54 -> 79
        55 -> 240
        56 -> 174
        57 -> 198
        58 -> 230
        59 -> 91
        60 -> 70
        61 -> 161
        62 -> 249
        63 -> 188
        64 -> 135
        65 -> 56
        66 -> 15
        67 -> 247
        68 -> 164
        69 -> 183
        70 -> 233
        71 -> 221
        72 -> 73
        73 -> 116
        74 -> 54
        75 -> 236
        76 -> 172
        77 -> 153
        78 -> 200
        79 -> 67
        80 -> 65
        81 -> 252
        82 -> 35
        83 -> 19
        84 -> 71
        85 -> 255
        86 -> 42
        87 -> 53
        88 -> 158
        89 -> 139
        90 -> 86
        91 -> 111
        92 -> 11
        93 -> 61
        94 -> 81
        95 -> 76
        96 -> 159
        97 -> 90
        98 -> 121
        99 -> 218
        100 -> 229
        101 -> 180
        102 -> 231
        103 -> 147
        104 -> 186
        105 -> 6
        106 -> 150
        107 -> 239
        108 -> 190
        109 -> 168
        110 -> 103
        111 -> 182
        112 -> 132
        113 -> 47
        114 -> 26
        115 -> 1
        116 -> 62
        117 -> 227
        118 -> 96
        119 -> 224
        120 -> 34
        121 -> 94
        122 -> 109
        123 -> 193
        124 -> 106
        125 -> 197
        126 -> 63
        127 -> 49
        128 -> 199
        129 -> 55
        130 -> 192
        131 -> 58
        132 -> 83
        133 -> 238
        134 -> 148
        135 -> 160
        136 -> 113
        137 -> 39
        138 -> 77
        139 -> 24
        140 -> 57
        141 -> 101
        142 -> 155
        143 -> 162
        144 -> 7
        145 -> 21
        146 -> 30
        147 -> 46
        148 -> 110
        149 -> 134
        150 -> 178
        151 -> 95
        152 -> 234
        153 -> 145
        154 -> 152
        155 -> 211
        156 -> 22
        157 -> 119
        158 -> 241
        159 -> 127
        160 -> 237
        161 -> 209
        162 -> 250
        163 -> 167
        164 -> 99
        165 -> 122
        166 -> 175
        167 -> 133
        168 -> 52
        169 -> 4
        170 -> 128
        171 -> 9
        172 -> 201
        173 -> 125
        174 -> 254
        175 -> 16
        176 -> 44
        177 -> 0
        178 -> 195
        179 -> 114
        180 -> 217
        181 -> 112
        182 -> 205
        183 -> 33
        184 -> 181
        185 -> 212
        186 -> 107
        187 -> 124
        188 -> 75
        189 -> 165
        190 -> 251
        191 -> 210
        192 -> 85
        193 -> 59
        194 -> 36
        195 -> 222
        196 -> 220
        197 -> 66
        198 -> 126
        199 -> 23
        200 -> 225
        201 -> 207
        202 -> 176
        203 -> 2
        204 -> 72
        205 -> 196
        206 -> 184
        207 -> 228
        208 -> 8
        209 -> 10
        210 -> 189
        211 -> 78
        212 -> 97
        213 -> 243
        214 -> 45
        215 -> 202
        216 -> 115
        217 -> 123
        218 -> 163
        219 -> 43
        220 -> 185
        221 -> 17
        222 -> 214
        223 -> 216
        224 -> 170
        225 -> 88
        226 -> 31
        227 -> 215
        228 -> 169
        229 -> 51
        230 -> 244
        231 -> 248
        232 -> 138
        233 -> 28
        234 -> 48
        235 -> 191
        236 -> 253
        237 -> 131
        238 -> 117
        239 -> 157
        240 -> 80
        241 -> 18
        242 -> 242
        243 -> 60
        244 -> 100
        245 -> 98
        246 -> 141
        247 -> 246
        248 -> 118
        249 -> 226
        250 -> 144
        251 -> 204
        252 -> 108
        253 -> 3
        254 -> 105
        else -> 143
      }
      // Two running keys come from the low byte and the second byte of salt XOR key, each reduced
      // by the shift and wrapped into 0..255. A low byte of 10 with a shift of 50 gives -40, which
      // becomes 216.
      val mixed = salt xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by 3 within 8 bits and XORed with the decoded character. A key of 5 becomes 160 before
      // that XOR.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interning lets callers compare the result with other equal strings by identity.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
