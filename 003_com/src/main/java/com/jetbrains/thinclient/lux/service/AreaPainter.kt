/*
 * Collects the on-screen areas of BE-marked and LUX controls in a Swing hierarchy into two Area
 * shapes and fills them as translucent overlays on a Graphics2D. handleComponent takes a
 * JComponent with its ancestor chain and classifies it against its nearest BE or LUX ancestor. It
 * then adds or subtracts the component's visible bounds, or for trees, tables and lists inspects
 * their cell renderers. All rectangles are converted into drawComponent's coordinates so they line
 * up with g, and paint draws whatever has built up, so it belongs after the handleComponent calls.
 * Registry keys and a client property name come from decryptString, which decodes entries of a
 * table built once in the companion init.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Holds three mutable shapes that the handle methods only grow or cut and paint only reads;
 * nothing clears them, so one instance covers one pass.
 */
private class AreaPainter(
  val drawComponent: Component,
  val g: Graphics2D,
) {
  /**
   * Union of BE control rectangles, minus any LUX controls found nested directly under a BE
   * ancestor.
   */
  private val beControlShape = Area()
  /**
   * Union of LUX control rectangles, minus BE controls and plain components nested under a LUX
   * ancestor.
   */
  private val luxControlShape = Area()
  /**
   * Outlines of LUX controls nested in BE controls; appending with connect=false keeps each
   * rectangle a separate subpath.
   */
  private val beControlLine = GeneralPath()

  /**
   * Adds the visible bounds of a BE or LUX control to the matching area,
   * using the nearest BE or LUX ancestor (skipping the first parent) to resolve nesting.
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // find yields null when there is no BE or LUX ancestor; isBeControl and isLuxControl both
    // return false for null, so the component is then treated as top level.
    val parentBEorLux = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }

    val isCurrentBE = isBeControl(component)
    val isCurrentLux = isLuxControl(component)
    val isParentBE = isBeControl(parentBEorLux)
    val isParentLUX = isLuxControl(parentBEorLux)

    // if parent BE and component BE then skip it, we have already processed it
    if(isCurrentBE && isParentBE)
      return
    // if parent LUX and component LUX, then skip it, we have already processed it
    if(isCurrentLux && isParentLUX)
      return

    // if the current component is beControl - add it to beControlShape
    if (isCurrentBE) {
      // Only the part left visible by scrolling and clipping is used, already in drawComponent
      // coordinates.
      val visibleBounds = component.visibleBounds(drawComponent)
      beControlShape.add(Area(visibleBounds))

      // a BE control inside a LUX control is removed from the LUX area
      if (isParentLUX) {
        luxControlShape.subtract(Area(visibleBounds))
      }
      return
    }
    // if the current component is luxControl - add it to luxControlShape
    if (isCurrentLux) {
      val visibleBounds = component.visibleBounds(drawComponent)
      luxControlShape.add(Area(visibleBounds))

      // a LUX control inside a BE control is outlined and removed from the BE area
      if (isParentBE) {
        beControlLine.append(visibleBounds, false)
        beControlShape.subtract(Area(visibleBounds))
      }
      return
    }
    // any other component inside a LUX control is removed from both areas
    if (isParentLUX) {
      val visibleBounds = component.visibleBounds(drawComponent)
      luxControlShape.subtract(Area(visibleBounds))
      beControlShape.subtract(Area(visibleBounds))
      return
    }
    // Under a BE ancestor the component is already covered by that ancestor's area, and the
    // LUX-ancestor case has returned above, so renderers are only inspected when no BE or LUX
    // ancestor exists.
    if (!isParentBE) {
      handleRenderersIfNeeded(component)
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun handleRenderersIfNeeded(component: JComponent) {
    // Read on every call; the key text comes from decryptString. When false, each branch below
    // returns after its first row, because handleRenderer then colors the whole component's bounds
    // and only the first renderer decides the color.
    val preciseHighlighting = Registry.get(decryptString(-1840747080 + 45792, -1840747080 + 49049, 28000732480160L.toInt())).asBoolean()
    when (component) {
      is JTree -> {
        for (row in 0 until component.rowCount) {
          // The renderer is asked for the unselected, unfocused, leaf state, so the measured
          // layout is that of a plain row.
          val nodeValue: Any? = component.getPathForRow(row).lastPathComponent
          val rendererComponent: Component = component.cellRenderer
            .getTreeCellRendererComponent(component, nodeValue, false, false, true, row, false)
          // Bounds are set to the row rectangle in the tree's coordinates so handleRenderer can
          // offset nested controls by the renderer's x and y.
          rendererComponent.bounds = component.getRowBounds(row)
          handleRenderer(component, rendererComponent, nodeValue, preciseHighlighting)
          if (!preciseHighlighting) return
        }
      }
      is JTable -> {
        for (row in 0 until component.rowCount) {
          for (col in 0 until component.columnCount) {
            val nodeValue: Any? = component.getValueAt(row, col)
            val rendererComponent: Component = component.getCellRenderer(row, col).getTableCellRendererComponent(component, nodeValue, false, false, row, col)
            rendererComponent.bounds = component.getCellRect(row, col, false)
            handleRenderer(component, rendererComponent, nodeValue, preciseHighlighting)
          }
          // For tables, every column of the first row is visited before this return.
          if (!preciseHighlighting) return
        }
      }
      is JList<*> -> {
        val size: Int = component.model.size
        for (index in 0 until size) {
          val nodeValue: Any? = component.model.getElementAt(index)
          // The unchecked cast lets the renderer accept Any? values; the suppression on the
          // function covers it.
          val rendererComponent: Component = (component.cellRenderer as ListCellRenderer<Any?>).getListCellRendererComponent(component, nodeValue, index, false, false)
          rendererComponent.bounds = component.getCellBounds(index, index)
          handleRenderer(component, rendererComponent, nodeValue, preciseHighlighting)
          if (!preciseHighlighting) return
        }
      }
      else -> {}
    }
  }

  fun handleRenderer(
    component: JComponent,
    rendererComponent: Component,
    nodeValue: Any?,
    preciseHighlighting: Boolean,
  ) {
    // Pre-order traversal starts at rendererComponent itself, so in the non-precise branch the
    // renderer can be the first control found.
    val renderers = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal().filter(Component::isVisible)
    val controls: JBIterable<Component> = renderers.filter { isLuxControl(it) || isBeControl(it) }
    // precise highlighting applies only to renderers whose data is not a BeControl
    val usePreciseHighlighting = preciseHighlighting && !isBeControlData(nodeValue)
    if (usePreciseHighlighting) {
      // Renderer components are not laid out by a displayed hierarchy, so this gives their
      // children real sizes and positions before their rectangles are measured.
      UIUtil.layoutRecursively(rendererComponent)
      // actual renderer visibility relative to component.visibleRect
      val rendererVisibleRect: Rectangle = rendererComponent.bounds.intersection(component.visibleRect)
      if (rendererVisibleRect.isEmpty) return
      for (control in controls) {
        // Every nested control is added to its own shape; unlike handleComponent, nothing is
        // subtracted here.
        val controlArea: Area = if (isBeControl(control)) {
          beControlShape
        }
        else { // lux control
          luxControlShape
        }
        // control's visible rect inside the renderer
        val controlVisRect: Rectangle = SwingUtilities.convertRectangle(
          // component whose coordinate is passed as the second argument
          control, Rectangle(control.size),rendererComponent
        ).intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (controlVisRect.isEmpty) continue
        // The renderer's position was set to the cell rectangle, so adding it moves the rectangle
        // into the list, tree or table's coordinates; a cell at y=40 turns (5,2,25,10) into
        // (5,42,25,10) before conversion to drawComponent.
        controlVisRect.x += rendererComponent.x
        controlVisRect.y += rendererComponent.y
        val absoluteRect : Rectangle = SwingUtilities.convertRectangle(
          // component whose coordinate is passed as the second argument
          component, controlVisRect, drawComponent
        )
        controlArea.add(Area(absoluteRect))
      }
    }
    else {
      // component's visible rect relative to drawComponent
      val controlVisRect: Rectangle = component.visibleBounds(drawComponent)
      val control = controls.first()
      // BeControl data alone is enough to color the component as BE, even when no BE-marked
      // component appears in the renderer.
      if (isBeControl(control) || isBeControlData(nodeValue)) {
        beControlShape.add(Area(controlVisRect))
      }
      else if (isLuxControl(control)) {
        luxControlShape.add(Area(controlVisRect))
      }
    }
  }

  /**
   * visibleRect is in the component's own coordinates; converting it gives the visible part in the
   * painter's space.
   */
  private fun JComponent.visibleBounds(drawComponent: Component): Rectangle =
    SwingUtilities.convertRectangle(
      // component whose coordinate is passed as the second argument
      this, visibleRect, drawComponent
    )

  fun paint() {
    // Both colors are read from the registry on each paint, with keys produced by decryptString.
    val luxControlColor: Color = getColor(
      Registry.get(decryptString(472245210 + 28187, -472245210 - 22441, 18987578160064L.toInt())),
      Registry.get(decryptString(472245210 + 28188, 472245210 + 15485, 18987578160064L.toInt()))
    )
    val beControlColor: Color = getColor(
      Registry.get(decryptString(472245210 + 28189, -472245210 - 36373, 18987578160064L.toInt())),
      Registry.get(decryptString(472245210 + 28182, 472245210 + 22257, 18987578160064L.toInt()))
    )
    // LUX is filled first and BE second, so where the shapes overlap the BE color lands on top.
    if (!luxControlShape.isEmpty) {
      g.color = luxControlColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beControlColor
      g.fill(beControlShape)
    }
    // The outline uses the BE color with full alpha 255 so borders of LUX controls inside BE
    // controls stand out; an empty path draws nothing.
    g.color = UIUtil.toAlpha(beControlColor, 255)
    g.draw(beControlLine)
  }

  /**
   * BE means a JComponent carrying a client property whose name comes from decryptString, or a
   * BeControlsAccessibleJPanel; null is never BE.
   */
  private fun isBeControl(component: Component?): Boolean =
    component is JComponent && component.getClientProperty(decryptString(831770220 - 39494, 831770220 - 41775, 42502164616727L.toInt())) != null ||
    component is BeControlsAccessibleJPanel

  private fun isLuxControl(component: Component?) = component is LuxFrontendPanel

  private fun isBeControlData(data: Any?) = data is BeControl

  /**
   * The color falls back to JBColor.MAGENTA when the registry value is not a color; the alpha
   * registry value replaces the color's alpha.
   */
  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color = UIUtil.toAlpha(color.asColor(JBColor.MAGENTA)!!, alpha.asInteger())

  private companion object {
    // Raw table entries; decryptedStrings caches the decoded result at the same index.
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Fifteen slots; the first block's first segment is 13 chars and the second block's is 17,
      // and each later segment's length is read from the single char just before it.
      val strings = arrayOfNulls<String>(15)
      var count = 0
      // two blocks of length-prefixed segments, each block with its own XOR key
      var data = ""
      var segmentLength = 13
      var blockKey = 45
      var offset = 0
      var lastBlock = false
      while (true) {
        val chars = data.substring(offset, offset + segmentLength).toCharArray()
        var position = 0
        do {
          // The mask cycles with period 7 over positions and is combined with the block key, so
          // both blocks share the cycle but differ by key.
          val mask = when (position % 7) {
            0 -> 105
            1 -> 93
            2 -> 56
            3 -> 18
            4 -> 60
            5 -> 127
            else -> 41
          }
          chars[position] = (chars[position].code xor (blockKey xor mask)).toChar()
          position++
        } while (position < chars.size)
        strings[count++] = String(chars).intern()
        offset += segmentLength
        if (offset < data.length) {
          segmentLength = data[offset].code
          offset++
          continue
        }
        // When the first block's data runs out the loop switches to the second block; when the
        // second runs out it stops.
        if (lastBlock) break
        lastBlock = true
        data = ""
        segmentLength = 17
        blockKey = 103
        offset = 0
      }
      encryptedStrings = strings
      // All entries start null and are filled lazily by decryptString.
      decryptedStrings = arrayOfNulls(15)
    }

    // decodes an entry of the encrypted string table once and caches the result
    private fun decryptString(indexKey: Int, charKey: Int, seed: Int): String {
      // The index is the low 16 bits of indexKey xor seed xor the constant, and must fall within
      // the 15 slots or the array access throws.
      val index = (indexKey xor seed xor 0xffffa23c.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the entry's first char selects a shift from a 256-case table, with else
        // covering 255.
        val shift = when (chars[0].code and 0xff) {
          0 -> 241
          1 -> 108
          2 -> 157
          3 -> 249
          4 -> 122
          5 -> 17
          6 -> 120
          7 -> 240
          8 -> 50
          9 -> 35
          10 -> 79
          11 -> 116
          12 -> 146
          13 -> 229
          14 -> 5
          15 -> 52
          16 -> 149
          17 -> 182
          18 -> 184
          19 -> 196
          20 -> 73
          21 -> 10
          22 -> 67
          23 -> 65
          24 -> 205
          25 -> 56
          26 -> 199
          27 -> 167
          28 -> 74
          29 -> 231
          30 -> 185
          31 -> 119
          32 -> 51
          33 -> 27
          34 -> 26
          35 -> 13
          36 -> 37
          37 -> 219
          38 -> 212
          39 -> 76
          40 -> 9
          41 -> 181
          42 -> 102
          43 -> 255
          44 -> 226
          45 -> 55
          46 -> 218
          47 -> 124
          48 -> 134
          49 -> 104
          50 -> 135
          51 -> 90
          52 -> 31
          53 -> 46
          54 -> 98
          55 -> 96
          56 -> 144
          57 -> 190
          58 -> 173
          59 -> 34
          60 -> 187
          61 -> 126
          62 -> 214
          63 -> 230
          64 -> 183
          65 -> 138
          66 -> 217
          67 -> 228
          68 -> 83
          69 -> 54
          70 -> 7
          71 -> 227
          72 -> 237
          73 -> 133
          74 -> 163
          75 -> 14
          76 -> 253
          77 -> 140
          78 -> 127
          79 -> 111
          80 -> 131
          81 -> 223
          82 -> 161
          83 -> 189
          84 -> 207
          85 -> 89
          86 -> 233
          87 -> 43
          88 -> 247
          89 -> 128
          90 -> 154
          91 -> 42
          92 -> 172
          93 -> 215
          94 -> 97
          95 -> 99
          96 -> 64
          97 -> 148
          98 -> 166
          99 -> 145
          100 -> 220
          101 -> 250
          102 -> 28
          103 -> 71
          104 -> 248
          105 -> 156
          106 -> 105
          107 -> 221
          108 -> 203
          109 -> 153
          110 -> 251
          111 -> 139
          112 -> 20
          113 -> 168
          114 -> 151
          115 -> 188
          116 -> 137
          117 -> 53
          118 -> 206
          119 -> 87
          120 -> 12
          121 -> 107
          122 -> 198
          123 -> 77
          124 -> 110
          125 -> 19
          126 -> 93
          127 -> 22
          128 -> 49
          129 -> 242
          130 -> 162
          131 -> 4
          132 -> 118
          133 -> 25
          134 -> 246
          135 -> 210
          136 -> 176
          137 -> 193
          138 -> 1
          139 -> 254
          140 -> 234
          141 -> 72
          142 -> 136
          143 -> 58
          144 -> 141
          145 -> 225
          146 -> 201
          147 -> 252
          148 -> 18
          149 -> 57
          150 -> 38
          151 -> 0
          152 -> 150
          153 -> 155
          154 -> 82
          155 -> 85
          156 -> 103
          157 -> 61
          158 -> 216
          159 -> 15
          160 -> 66
          161 -> 169
          162 -> 40
          163 -> 78
          164 -> 239
          165 -> 48
          166 -> 16
          167 -> 29
          168 -> 211
          169 -> 160
          170 -> 213
          171 -> 94
          172 -> 244
          173 -> 60
          174 -> 130
          175 -> 191
          176 -> 142
          177 -> 125
          178 -> 204
          179 -> 21
          180 -> 68
          181 -> 75
          182 -> 179
          183 -> 222
          184 -> 2
          185 -> 115
          186 -> 175
          187 -> 238
          188 -> 159
          189 -> 11
          190 -> 3
          191 -> 170
          192 -> 208
          193 -> 180
          194 -> 236
          195 -> 164
          196 -> 243
          197 -> 39
          198 -> 143
          199 -> 112
          200 -> 80
          201 -> 70
          202 -> 152
          203 -> 147
          204 -> 81
          205 -> 86
          206 -> 186
          207 -> 92
          208 -> 165
          209 -> 45
          210 -> 245
          211 -> 171
          212 -> 132
          213 -> 59
          214 -> 224
          215 -> 129
          216 -> 23
          217 -> 158
          218 -> 24
          219 -> 202
          220 -> 235
          221 -> 123
          222 -> 114
          223 -> 109
          224 -> 106
          225 -> 32
          226 -> 197
          227 -> 69
          228 -> 6
          229 -> 63
          230 -> 117
          231 -> 62
          232 -> 41
          233 -> 194
          234 -> 178
          235 -> 36
          236 -> 101
          237 -> 174
          238 -> 192
          239 -> 91
          240 -> 95
          241 -> 100
          242 -> 121
          243 -> 44
          244 -> 88
          245 -> 8
          246 -> 200
          247 -> 113
          248 -> 209
          249 -> 195
          250 -> 177
          251 -> 47
          252 -> 30
          253 -> 232
          254 -> 33
          else -> 84
        }
        val mixedKey = charKey xor seed
        // Low byte of the mixed key minus the shift, wrapped into 0..255; e.g. low byte 10 and
        // shift 30 give -20, then 236.
        var evenKey = (mixedKey and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        // Same computation for the second byte of the mixed key, used for odd positions.
        var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // After each char the key is rotated right by 3 within 8 bits and xored with the char
            // just decoded, so every key depends on earlier output at the same parity; e.g. key 1
            // rotates to 32.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Cached and interned so later calls with the same index skip decoding and share one
        // instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
