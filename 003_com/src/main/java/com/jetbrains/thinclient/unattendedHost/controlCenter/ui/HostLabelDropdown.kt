/*
 * Shows one action as a toolbar-style panel with an icon, a status indicator and a host label, and
 * runs the action when the panel is clicked. The constructor copies text, icon and status from the
 * given Presentation and listens for its property changes, so later updates reach the child
 * labels. Mouse events set two flags, rollover and pressed. Together with isEnabled and focus,
 * these flags give the pop state, which picks the painted background and decides whether a release
 * runs performAction. Property names and one toolbar place are resolved at runtime through
 * decodeString, which reads tables that the companion object fills when the class loads.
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
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.ui.components.JBLabel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction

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
import javax.swing.JPanel

import org.jetbrains.annotations.Nls

/**
 * Implements ActionButtonComponent so that shared toolbar painting code, ActionButtonLook and
 * getHeaderBackgroundColor, can read getPopState as it would for an ordinary action button.
 */
internal class HostLabelDropdown(private val action: AnAction, private val place: String, private val presentation: Presentation) : JPanel(), ActionButtonComponent {

  /**
   * Read once when the panel is built; a later theme change does not refresh it.
   */
  internal val newUiBorders = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  /**
   * Each child label runs its normal mouse handling and then passes the same event to
   * fixHoveringOnMainToolbar, so hovering or pressing over a label can update this panel's
   * rollover and pressed state.
   */
  private val iconLabel = object : JBLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val hostLabel = object : JBLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  /**
   * Used only when the new UI is off, for both painting and updateUI.
   */
  private val look = ActionButtonLook.SYSTEM_LOOK
  /**
   * Records whether hostLabel is currently a child. updateShowState uses it to avoid adding or
   * removing the label twice, and getBackgroundColor returns null for non-hover states while it is
   * false.
   */
  private var shouldShow = true

  /**
   * myRollover is true between MOUSE_ENTERED and MOUSE_EXITED. myMouseDown is true between an
   * accepted press and its release.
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
    background = JBColor.PanelBackground
    // The panel is focusable only while a screen reader is active, so the SELECTED pop state,
    // which needs focus, can occur only then.
    isFocusable = ScreenReader.isActive()

    // Makes processMouseEvent receive mouse events even when no mouse listener is registered on
    // the panel.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    presentation.text?.let { text = it }
    iconLabel.icon = presentation.icon
    // The status client property holds a StatusLabelUpdate, destructured into a kind and a failure
    // reason for the status label.
    presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)
      ?.let { (statusKind, failureReason) -> statusLabel.updateStatus(statusKind, failureReason) }
    // Matches each change by property name. Text and icon values of the wrong type are dropped by
    // the safe casts. A non-String tooltip value becomes null and clears the tooltip.
    presentation.addPropertyChangeListener { e ->
      when (e.propertyName) {
        decodeString(520872180 - 44114, -520872180 + 26996, 3698487671305L.toInt()) -> (e.newValue as? String)?.let { text = it }
        decodeString(520872180 - 44113, -520872180 + 49540, 3698487671305L.toInt()) -> tooltipText = e.newValue as? String
        decodeString(520872180 - 44112, 520872180 - 55707, 3698487671305L.toInt()) -> (e.newValue as? Icon)?.let { iconLabel.icon = it }
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
          // A new value that is not a StatusLabelUpdate ends this listener call and leaves the
          // status label unchanged.
          val (statusKind, failureReason) = e.newValue as? StatusLabelUpdate ?: return@addPropertyChangeListener
          statusLabel.updateStatus(statusKind, failureReason)
        }
      }
    }

    // Computed once here, while the pop state is NORMAL. In the new UI, paintComponent picks the
    // colour again on every paint.
    setBackground(getBackgroundColor())
    // The X-axis BoxLayout places the children left to right. Because hostLabel is last,
    // updateShowState can remove it and append it again without changing the order of the other
    // two.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  private var text: @Nls String
    get() = hostLabel.text
    set(value) {
      hostLabel.text = value
    }

  /**
   * Writes go through updateToolTipText, which installs the tooltip on this panel rather than on
   * hostLabel.
   */
  private var tooltipText: @Nls String?
    get() = hostLabel.toolTipText
    set(value) {
      updateToolTipText(value)
    }

  /**
   * Events from the child labels are passed to this panel's processMouseEvent only when place
   * equals one decoded place string. The event's source stays the child label.
   */
  fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != decodeString(194901090 + 37026, 194901090 + 44570, 6215012617120L.toInt())) return
    processMouseEvent(e)
  }

  /**
   * Repeated calls with the same value change nothing. For example, when the label is shown, false
   * removes it, and a second false does nothing. The method itself does not call revalidate or
   * repaint.
   */
  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow) {
      if (!this.shouldShow) {
        this.add(hostLabel)
      }
    }
    else {
      if (this.shouldShow) {
        this.remove(hostLabel)
      }
    }
    this.shouldShow = shouldShow
  }

  /**
   * In the old UI the system look paints the background, reading the state through getPopState.
   */
  override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
    }
    else {
      look.paintBackground(g, this)
    }
  }

  /**
   * Draws nothing in the NORMAL state, so the idle panel stays transparent because isOpaque is
   * false. Otherwise it fills the whole bounds with a rounded rectangle using the theme's hover
   * arc. The drawing uses a copy of the Graphics, disposed in finally, so the hints and colour do
   * not carry over to the caller's Graphics.
   */
  private fun paintBackgroundNewUi(g: Graphics) {
    if (getPopState() == ActionButtonComponent.NORMAL) return
    val rect = Rectangle(size)
    val color = getBackgroundColor() ?: return

    val g2 = g.create() as Graphics2D
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
      g2.color = color
      g2.fill(RoundRectangle2D.Float(rect.x.toFloat(), rect.y.toFloat(), rect.width.toFloat(), rect.height.toFloat(), arc, arc))
    } finally {
      g2.dispose()
    }
  }

  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super<JPanel>.updateUI()
    }
    else {
      // The look is not assigned yet while the JPanel constructor calls this
      look?.updateUI()
    }
  }

  /**
   * When IDE help tooltips are off, the plain Swing tooltip is used. Otherwise any earlier
   * HelpTooltip is disposed first, so at most one is installed, and a null or empty description
   * leaves none.
   */
  private fun updateToolTipText(@Nls description: String?) {
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
      return
    }

    HelpTooltip.dispose(this)

    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  /**
   * Returns true for events that press handling must ignore: any event with meta down, which AWT
   * also sets for the right button, and any button other than BUTTON1.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    if (e.isMetaDown) {
      return true
    }
    if (e.button != MouseEvent.BUTTON1) {
      return true
    }
    return false
  }

  /**
   * Steps in order: build the event from this panel's data context, run the last update and stop
   * if it reports false, check isEnabled again because that update may change it, run the action,
   * record a click statistic only for mouse input, then ask the enclosing toolbar to refresh at
   * once so presentation changes show.
   */
  private fun performAction(e: MouseEvent) {
    val context = DataManager.getInstance().getDataContext(this)

    val event = AnActionEvent.createEvent(context, presentation, place, ActionUiKind.TOOLBAR, e)
    if (!ActionUtil.lastUpdateAndCheckDumb(action, event, false)) {
      return
    }
    if (!isEnabled) {
      // Buttons which became disabled should not be pressed
      return
    }

    ActionUtil.performDumbAwareWithCallbacks(action, event) {
      actionPerformed(event)
    }
    val inputEvent = event.inputEvent
    if (inputEvent is MouseEvent) ToolbarClicksCollector.record(action, place, e, event.dataContext)
    ActionToolbar.findToolbarBy(this)?.updateActionsImmediately()
  }

  /**
   * Hides any visible help tooltip before the action runs, so it does not stay on screen over
   * whatever the action shows.
   */
  private fun actionPerformed(event: AnActionEvent) {
      HelpTooltip.hide(this)
      action.actionPerformed(event)
  }

  /**
   * Events already consumed by a listener are ignored. The action runs only on a release while the
   * pointer is still over the panel. For example, press, move out, then release does nothing,
   * because MOUSE_EXITED has cleared myRollover. Enter and exit are tracked even while the panel
   * is disabled, and getPopState applies isEnabled.
   */
  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)

    if (e.isConsumed) {
      return
    }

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
   * The height is fixed to the toolbar's minimum button height whatever the labels need. Only the
   * width comes from the layout.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  /**
   * Checked in priority order: pushed, then popped, then focused. For example, hovered, pressed
   * and enabled gives PUSHED. Hovered, disabled and focused gives SELECTED.
   */
  override fun getPopState(): Int {
    if (myRollover && myMouseDown && isEnabled) {
      return ActionButtonComponent.PUSHED
    }
    if (myRollover && isEnabled) {
      return ActionButtonComponent.POPPED
    }
    if (isFocusOwner) {
      return ActionButtonComponent.SELECTED
    }
    return ActionButtonComponent.NORMAL
  }

  /**
   * Pushed and popped use a named theme colour, with the foreground colour as fallback. Other
   * states use the header background, or null while the host label is hidden, which
   * paintBackgroundNewUi treats as nothing to draw.
   */
  private fun getBackgroundColor(): Color? {
    val color = when (getPopState()) {
      ActionButtonComponent.PUSHED, ActionButtonComponent.POPPED -> JBColor.namedColor(decodeString(-319155450 + 3305, -319155450 + 21400, 91989290389831L.toInt()), JBColor.foreground())
      else -> {
        if (!shouldShow) {
          return null
        }
        getHeaderBackgroundColor(this@HostLabelDropdown, getPopState())
      }
    }
    return color
  }

  /**
   * encodedStrings is filled once in init. decodedStrings keeps each result of decodeString, so
   * later calls for the same slot return the same interned String.
   */
  private companion object {
    // Encrypted string constants, unpacked when the class is loaded
    private val encodedStrings = arrayOfNulls<String>(13)
    // Decrypted strings, filled on first use
    private val decodedStrings = arrayOfNulls<String>(13)

    init {
      // The second call starts at the count returned by the first, so its chunks follow the first
      // ones without overwriting them.
      val count = unpackStrings("", 6, 33, 0)
      unpackStrings("", 11, 3, count)
    }

    // Splits a packed block of length-prefixed chunks and unmasks each chunk
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, start: Int): Int {
      // The first chunk's length is given. Every later chunk is preceded by one char whose code is
      // its length. For example, with firstLength 2, the char at position 2 gives the next length
      // and reading continues at position 3. The loop stops once pos reaches the end.
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        encodedStrings[count++] = unmask(packed.substring(pos, pos + length), key)
        pos += length
        if (pos >= packed.length) return count
        length = packed[pos].code
        pos++
      }
    }

    /**
     * Each char is XORed with key xor a mask chosen by position mod 7, so the mask pattern repeats
     * every seven chars. Applying the same XOR twice restores the input.
     */
    private fun unmask(chunk: String, key: Int): String {
      val chars = chunk.toCharArray()
      for (index in chars.indices) {
        val mask = when (index % 7) {
          0 -> 16
          1 -> 45
          2 -> 94
          3 -> 34
          4 -> 117
          5 -> 72
          else -> 42
        }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
      }
      return String(chars).intern()
    }

    /**
     * The table index comes from slot, seed and a constant, cut to 16 bits, and must fall within
     * the 13 slots. Two running keys start from the low byte and the second byte of key xor seed,
     * minus a shift taken from the first char through substitute, and are wrapped into 0..255. For
     * example, 10 - 40 = -30 becomes 226. After each char, its key is rotated right by 3 bits
     * within a byte (1 becomes 32) and XORed with the decoded char, so each output depends on all
     * earlier chars of the same parity.
     */
    fun decodeString(slot: Int, key: Int, seed: Int): String {
      val index = (slot xor seed xor 0xea1) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val shift = substitute(chars[0].code and 0xff)
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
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
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }

    /**
     * Maps a byte value to another through a fixed table. The caller masks its input with 0xff, so
     * only 255 reaches the else branch, which gives 65.
     */
    private fun substitute(value: Int): Int {
      return when (value) {
        0 -> 192
        1 -> 144
        2 -> 205
        3 -> 135
        4 -> 132
        5 -> 31
        6 -> 78
        7 -> 51
        8 -> 118
        9 -> 8
        10 -> 200
        11 -> 116
        12 -> 113
        13 -> 201
        14 -> 149
        15 -> 168
        16 -> 173
        17 -> 52
        18 -> 224
        19 -> 101
        20 -> 81
        21 -> 69
        22 -> 184
        23 -> 64
        24 -> 15
        25 -> 199
        26 -> 43
        27 -> 5
        28 -> 41
        29 -> 244
        30 -> 179
        31 -> 45
        32 -> 27
        33 -> 187
        34 -> 142
        35 -> 63
        36 -> 131
        37 -> 248
        38 -> 138
        39 -> 70
        40 -> 47
        41 -> 115
        42 -> 209
        43 -> 123
        44 -> 44
        45 -> 100
        46 -> 228
        47 -> 107
        48 -> 180
        49 -> 129
        50 -> 12
        51 -> 161
        52 -> 91
        53 -> 17
        54 -> 147
        55 -> 216
        56 -> 108
        57 -> 197
        58 -> 217
        59 -> 214
        60 -> 230
        61 -> 122
        62 -> 42
        63 -> 72
        64 -> 152
        65 -> 254
        66 -> 37
        67 -> 239
        68 -> 0
        69 -> 206
        70 -> 171
        71 -> 36
        72 -> 167
        73 -> 208
        74 -> 58
        75 -> 150
        76 -> 223
        77 -> 155
        78 -> 170
        79 -> 240
        80 -> 174
        81 -> 158
        82 -> 22
        83 -> 94
        84 -> 157
        85 -> 117
        86 -> 211
        87 -> 215
        88 -> 97
        89 -> 238
        90 -> 139
        91 -> 54
        92 -> 220
        93 -> 59
        94 -> 120
        95 -> 11
        96 -> 128
        97 -> 82
        98 -> 203
        99 -> 76
        100 -> 28
        101 -> 112
        102 -> 75
        103 -> 14
        104 -> 119
        105 -> 194
        106 -> 188
        107 -> 226
        108 -> 242
        109 -> 6
        110 -> 234
        111 -> 67
        112 -> 133
        113 -> 68
        114 -> 89
        115 -> 246
        116 -> 95
        117 -> 39
        118 -> 106
        119 -> 177
        120 -> 103
        121 -> 1
        122 -> 16
        123 -> 140
        124 -> 121
        125 -> 250
        126 -> 111
        127 -> 21
        128 -> 232
        129 -> 191
        130 -> 162
        131 -> 202
        132 -> 110
        133 -> 252
        134 -> 143
        135 -> 255
        136 -> 183
        137 -> 190
        138 -> 32
        139 -> 124
        140 -> 86
        141 -> 243
        142 -> 7
        143 -> 114
        144 -> 109
        145 -> 247
        146 -> 2
        147 -> 136
        148 -> 46
        149 -> 195
        150 -> 10
        151 -> 159
        152 -> 235
        153 -> 233
        154 -> 245
        155 -> 154
        156 -> 165
        157 -> 96
        158 -> 153
        159 -> 29
        160 -> 137
        161 -> 237
        162 -> 126
        163 -> 253
        164 -> 30
        165 -> 185
        166 -> 212
        167 -> 73
        168 -> 56
        169 -> 24
        170 -> 166
        171 -> 196
        172 -> 186
        173 -> 26
        174 -> 4
        175 -> 18
        176 -> 77
        177 -> 92
        178 -> 55
        179 -> 99
        180 -> 241
        181 -> 98
        182 -> 225
        183 -> 88
        184 -> 145
        185 -> 125
        186 -> 87
        187 -> 146
        188 -> 181
        189 -> 249
        190 -> 148
        191 -> 229
        192 -> 164
        193 -> 61
        194 -> 210
        195 -> 102
        196 -> 163
        197 -> 93
        198 -> 38
        199 -> 83
        200 -> 13
        201 -> 151
        202 -> 48
        203 -> 9
        204 -> 141
        205 -> 236
        206 -> 156
        207 -> 189
        208 -> 218
        209 -> 175
        210 -> 160
        211 -> 172
        212 -> 231
        213 -> 219
        214 -> 19
        215 -> 3
        216 -> 53
        217 -> 204
        218 -> 80
        219 -> 227
        220 -> 25
        221 -> 84
        222 -> 79
        223 -> 40
        224 -> 85
        225 -> 35
        226 -> 20
        227 -> 104
        228 -> 213
        229 -> 169
        230 -> 66
        231 -> 178
        232 -> 60
        233 -> 134
        234 -> 130
        235 -> 105
        236 -> 90
        237 -> 182
        238 -> 193
        239 -> 49
        240 -> 71
        241 -> 34
        242 -> 222
        243 -> 127
        244 -> 50
        245 -> 221
        246 -> 198
        247 -> 57
        248 -> 176
        249 -> 251
        250 -> 74
        251 -> 62
        252 -> 207
        253 -> 23
        254 -> 33
        else -> 65
      }
    }
  }

}
