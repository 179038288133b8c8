/*
 * Collects the on-screen regions of two kinds of controls found in a Swing hierarchy into Area
 * shapes in drawComponent's coordinates, then paints them as translucent fills with an outline.
 * handleComponent is called once per component with its parent chain. It sorts the component as a
 * be control (client property or BeControlsAccessibleJPanel), a lux control (LuxFrontendPanel) or
 * neither, and adds or cuts its visible bounds. For trees, tables and lists outside any be control
 * it reaches into cell renderers through handleRenderersIfNeeded and handleRenderer. The three
 * shapes are shared state that paint() reads, so every component must be handled before painting.
 * Registry keys and the client property key come from decryptString, which caches each decoded
 * entry.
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
 * Class to encapsulate Areas and GeneralPath painting
 *
 * @param drawComponent component whose coordinates the collected areas use
 * @param g graphics the collected areas are painted with
 */
private class AreaPainter(
  val drawComponent: Component,
  val g: Graphics2D,
) {

  /**
   * Union of be-control regions filled with the be color; lux controls nested inside a be control
   * are cut back out of it.
   */
  private val beControlShape = Area()
  /**
   * Union of lux-control regions; be controls and plain components under a lux control are
   * subtracted from it.
   */
  private val luxControlShape = Area()
  /**
   * Rectangles of lux controls nested in a be control; paint strokes them opaque instead of
   * filling them.
   */
  private val beControlLine = GeneralPath()


  /**
   * Subtraction only removes area that is already present, so a parent must be handled before its
   * children for the cut-outs to last; a child handled first would be covered again when the
   * parent is added.
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // skip(1) passes over the first element of the chain, so the nearest enclosing control is
    // searched from the second element on; when none qualifies, both parent flags below are false.
    val firstNotLuxParent = parents.skip(1).find { it.isLuxControl || it.isBeControl }

    val isBeControl = component.isBeControl
    val isLuxControl = component.isLuxControl

    val hasBeControlFirstParent = firstNotLuxParent?.isBeControl ?: false
    val hasLuxControlFirstParent = firstNotLuxParent?.isLuxControl ?: false

    // a control directly inside a control of the same kind is already covered by that parent
    if (isBeControl && hasBeControlFirstParent) return
    if (isLuxControl && hasLuxControlFirstParent) return

    // Applied to be controls.
    fun luxRule(component: JComponent) {
      val componentBounds = component.visibleBounds(drawComponent)
      beControlShape.add(Area(componentBounds))
      if (hasLuxControlFirstParent) luxControlShape.subtract(Area(componentBounds)) // if be inside lux, cut the child out of the parent
    }

    // Applied to lux controls: the whole visible area is lux-colored, and inside a be control it
    // also becomes an outline and a hole in the be fill.
    fun visualEditorRule(component: JComponent) {
      val componentBounds = component.visibleBounds(drawComponent)
      luxControlShape.add(Area(componentBounds))
      if (hasBeControlFirstParent) {
        beControlLine.append(componentBounds, false) // if lux inside be, don't highlight whole, just line
        beControlShape.subtract(Area(componentBounds)) // if lux inside be, subtract from highlighted be to make the be inside outlined
      }
    }

    // Applied to plain components under a lux control: their bounds are removed from both shapes
    // so they show unhighlighted.
    fun listCellRendererOrDonotPaintRule(component: JComponent) {
      val componentBounds = component.visibleBounds(drawComponent)
      luxControlShape.subtract(Area(componentBounds))
      beControlShape.subtract(Area(componentBounds))
    }

    // Applied to plain components with no lux control above them.
    fun nextLevelRule(component: JComponent) {
      if (!hasBeControlFirstParent) handleRenderersIfNeeded(component) // handle tree/list/table renderers unless a be control encloses the component
    }

    when {
      // Branch order decides ties: a component that is both kinds is treated as a be control.
      isBeControl -> luxRule(component)
      isLuxControl -> visualEditorRule(component)
      hasLuxControlFirstParent -> listCellRendererOrDonotPaintRule(component)
      else -> nextLevelRule(component)
    }
  }

  // Walks the cell renderers of trees, tables and lists; without precise highlighting only the first row is handled
  fun handleRenderersIfNeeded(
    component: JComponent,
  ) {
    // Read on every call, so a registry change takes effect on the next pass.
    val preciseHighlighting = Registry.get(decryptString(-826579510, -826579768, 58453678307885L.toInt())).asBoolean()

    when {
      component is JTree -> {
        // A tree with zero rows adds nothing; without precise highlighting only row 0 is visited.
        for (row in 0 until component.rowCount) {
          val value = component.getPathForRow(row).lastPathComponent
          val cellRenderer = component.cellRenderer
          val rendererComponent = cellRenderer.getTreeCellRendererComponent(component, value, false, false, true, row, false)
          // The renderer is not part of the hierarchy, so it gets the row's bounds in tree
          // coordinates; handleRenderer uses its x, y and size to place children.
          rendererComponent.bounds = component.getRowBounds(row)

          handleRenderer(component, rendererComponent, value, preciseHighlighting)
          if (!preciseHighlighting) break
        }
      }
      component is JTable -> {
        // The break sits after the column loop, so without precise highlighting all of row 0 is
        // visited: a 3x4 table visits 4 cells, or all 12 with precise highlighting.
        for (row in 0 until component.rowCount) {
          for (column in 0 until component.columnCount) {
            val value = component.getValueAt(row, column)
            val cellRenderer = component.getCellRenderer(row, column)
            val rendererComponent =
              cellRenderer.getTableCellRendererComponent(component, value, false, false, row, column)
            rendererComponent.bounds = component.getCellRect(row, column, false)

            handleRenderer(component, rendererComponent, value, preciseHighlighting)
          }
          if (!preciseHighlighting) break
        }
      }
      component is JList<*> -> {
        for (row in 0 until component.model.size) {
          val value = component.model.getElementAt(row)
          // The unchecked cast lets the renderer accept any model element.
          val cellRenderer = component.cellRenderer as ListCellRenderer<Any?>
          val rendererComponent =
            cellRenderer.getListCellRendererComponent(component, value, row, false, false)
          rendererComponent.bounds = component.getCellBounds(row, row)

          handleRenderer(component, rendererComponent, value, preciseHighlighting)
          if (!preciseHighlighting) break
        }
      }
    }
  }

  /**
   * Precise mode adds the exact rectangles of control children inside the renderer; otherwise the
   * whole visible component takes the color of the first control found.
   */
  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // Pre-order order matters in the fallback below, where only the first visible control of
    // either kind decides the color.
    val iterator = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal().filter { it.isVisible }.filter { it.isLuxControl || it.isBeControl }

    // A node value that is itself a BeControl skips precise mode and falls through to the
    // whole-component box.
    if (preciseHighlighting && !nodeValue.isBeControlData) {
      // Layout is forced so child sizes and positions are valid before they are converted.
      UIUtil.layoutRecursively(rendererComponent)

      val rendererVisibleBounds = rendererComponent.bounds.intersection(component.visibleRect)
      // A row scrolled fully out of view adds nothing.
      if (rendererVisibleBounds.isEmpty) return

      iterator.forEach { childComponent ->
        val childArea = when {
          // Be wins when a child matches both kinds.
          childComponent.isBeControl -> beControlShape
          childComponent.isLuxControl -> luxControlShape
          else -> return@forEach
        }
        // Child bounds are converted into renderer coordinates, clipped to the renderer, shifted
        // by the renderer's offset into component coordinates, then converted to drawComponent: a
        // 20x10 child at (5,2) in a renderer at (0,40) becomes (5,42,20,10) in the tree.
        val childBounds = SwingUtilities.convertRectangle(childComponent, Rectangle(childComponent.size), rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
          .let {
            if (it.isEmpty) it
            else {
              it.x += rendererComponent.x
              it.y += rendererComponent.y
              SwingUtilities.convertRectangle(component, it, drawComponent)
            }
          }

        // An empty rectangle gives an empty Area, so adding it changes nothing.
        childArea.add(Area(childBounds))
      }
      // Returning keeps the whole-component fallback from running as well.
      return
    }

    val componentBounds = component.visibleBounds(drawComponent)
    // first() is null when the renderer has no visible control; both property checks are then
    // false, so only a BeControl node value adds anything.
    val firstLux = iterator.first()

    // Repeated calls for several rows add the same rectangle, which leaves the union unchanged.
    if (firstLux.isBeControl || nodeValue.isBeControlData) {
      beControlShape.add(Area(componentBounds))
      return // box is enough
    }
    if (firstLux.isLuxControl) luxControlShape.add(Area(componentBounds))
  }

  private fun JComponent.visibleBounds(drawComponent: Component): Rectangle {
    // visibleRect is in this component's own coordinates; the conversion moves it into the
    // painting component's space.
    return SwingUtilities.convertRectangle(this, this.visibleRect, drawComponent)
  }

  /**
   * Fills the collected lux and be areas with their registry colors on [g]
   * and draws the be outline on top.
   */
  fun paint() {
    // Each color is built from two registry values, an RGB color and a separate alpha.
    val luxControlColor = getColor(Registry.get(decryptString(1193438641, -1193415894, 81438068322907L.toInt())),
                                   Registry.get(decryptString(1193438642, -1193427348, 81438068322907L.toInt())))
    val beControlColor = getColor(Registry.get(decryptString(1193438643, 1193425387, 81438068322907L.toInt())),
                                  Registry.get(decryptString(1193438644, -1193427944, 81438068322907L.toInt())))

    // Lux is filled first so that the be fill is drawn over it where both overlap.
    if (!luxControlShape.isEmpty) {
      g.color = luxControlColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beControlColor
      g.fill(beControlShape)
    }

    // The outline uses the be color at full alpha so it stays visible over the translucent fills.
    g.color = UIUtil.toAlpha(beControlColor, 255)
    g.draw(beControlLine)
  }

  private val Component?.isBeControl: Boolean
    get() {
      // A null receiver gives false, since neither type check matches it.
      return (this is JComponent && this.getClientProperty(decryptString(-768690995, -768679381, 42386263567139L.toInt())) != null) ||
             this is BeControlsAccessibleJPanel
    }

  private val Component?.isLuxControl: Boolean
    get() {
      return this is LuxFrontendPanel
    }

  private val Any?.isBeControlData: Boolean
    get() {
      return this is BeControl
    }

  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    // A registry value that does not parse as a color falls back to magenta.
    val colorValue = color.asColor(JBColor.MAGENTA)!!
    return UIUtil.toAlpha(colorValue, alpha.asInteger())
  }

  // Decodes the class's packed string table on demand.
  private companion object {
    /**
     * Table entries decoded in init and read by decryptString by index; decryptedStrings caches
     * decryptString results at the same index, and both hold 15 slots.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // count runs across both blocks, so together they must hold at most 15 entries.
      val strings = arrayOfNulls<String>(15)
      var count = 0
      // two packed blocks of length-prefixed entries, each with its own xor key
      for ((data, firstLength, blockKey) in listOf(Triple("", 13, 82), Triple("", 17, 66))) {
        // The first entry's length is given; each later entry is preceded by one char holding its
        // length.
        var length = firstLength
        var position = 0
        while (true) {
          val chars = data.substring(position, position + length).toCharArray()
          for (index in chars.indices) {
            // The per-character key repeats every 7 chars: index 8 uses positionKey(1), combined
            // with the block key.
            chars[index] = (chars[index].code xor (blockKey xor positionKey(index % 7))).toChar()
          }
          strings[count++] = String(chars).intern()
          position += length
          // The loop ends once the position reaches the end of the block's data.
          if (position >= data.length) break
          length = data[position].code
          position++
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(15)
    }

    /**
     * Index 6, the last of the seven positions, falls to else.
     */
    private fun positionKey(position: Int): Int = when (position) {
      0 -> 64
      1 -> 92
      2 -> 119
      3 -> 61
      4 -> 24
      5 -> 43
      else -> 39
    }

    /**
     * Maps the low byte of an entry's first char to a start value; 255 falls to else.
     */
    private fun seedFor(value: Int): Int = when (value) {
      0 -> 131; 1 -> 169; 2 -> 249; 3 -> 228; 4 -> 76; 5 -> 124; 6 -> 8; 7 -> 38
      8 -> 177; 9 -> 86; 10 -> 160; 11 -> 137; 12 -> 120; 13 -> 195; 14 -> 132; 15 -> 216
      16 -> 190; 17 -> 101; 18 -> 64; 19 -> 159; 20 -> 78; 21 -> 229; 22 -> 28; 23 -> 70
      24 -> 88; 25 -> 196; 26 -> 102; 27 -> 236; 28 -> 44; 29 -> 186; 30 -> 138; 31 -> 21
      32 -> 154; 33 -> 217; 34 -> 243; 35 -> 26; 36 -> 192; 37 -> 112; 38 -> 167; 39 -> 201
      40 -> 111; 41 -> 24; 42 -> 144; 43 -> 233; 44 -> 129; 45 -> 164; 46 -> 94; 47 -> 0
      48 -> 242; 49 -> 20; 50 -> 9; 51 -> 211; 52 -> 139; 53 -> 212; 54 -> 95; 55 -> 89
      56 -> 56; 57 -> 126; 58 -> 17; 59 -> 194; 60 -> 91; 61 -> 130; 62 -> 204; 63 -> 69
      64 -> 36; 65 -> 221; 66 -> 87; 67 -> 116; 68 -> 50; 69 -> 84; 70 -> 107; 71 -> 185
      72 -> 2; 73 -> 188; 74 -> 98; 75 -> 13; 76 -> 65; 77 -> 45; 78 -> 46; 79 -> 66
      80 -> 208; 81 -> 75; 82 -> 247; 83 -> 248; 84 -> 157; 85 -> 133; 86 -> 152; 87 -> 206
      88 -> 15; 89 -> 127; 90 -> 77; 91 -> 222; 92 -> 191; 93 -> 134; 94 -> 161; 95 -> 158
      96 -> 253; 97 -> 162; 98 -> 106; 99 -> 81; 100 -> 40; 101 -> 128; 102 -> 155; 103 -> 3
      104 -> 14; 105 -> 35; 106 -> 224; 107 -> 178; 108 -> 168; 109 -> 16; 110 -> 37; 111 -> 214
      112 -> 110; 113 -> 108; 114 -> 79; 115 -> 136; 116 -> 199; 117 -> 97; 118 -> 93; 119 -> 176
      120 -> 58; 121 -> 254; 122 -> 80; 123 -> 143; 124 -> 121; 125 -> 230; 126 -> 151; 127 -> 203
      128 -> 220; 129 -> 7; 130 -> 240; 131 -> 150; 132 -> 218; 133 -> 125; 134 -> 62; 135 -> 165
      136 -> 251; 137 -> 43; 138 -> 115; 139 -> 141; 140 -> 175; 141 -> 227; 142 -> 140; 143 -> 6
      144 -> 163; 145 -> 4; 146 -> 83; 147 -> 197; 148 -> 215; 149 -> 117; 150 -> 57; 151 -> 205
      152 -> 209; 153 -> 55; 154 -> 72; 155 -> 85; 156 -> 32; 157 -> 105; 158 -> 250; 159 -> 172
      160 -> 74; 161 -> 100; 162 -> 153; 163 -> 170; 164 -> 187; 165 -> 33; 166 -> 226; 167 -> 166
      168 -> 142; 169 -> 34; 170 -> 145; 171 -> 96; 172 -> 237; 173 -> 103; 174 -> 179; 175 -> 63
      176 -> 39; 177 -> 5; 178 -> 22; 179 -> 1; 180 -> 189; 181 -> 30; 182 -> 244; 183 -> 99
      184 -> 113; 185 -> 118; 186 -> 235; 187 -> 234; 188 -> 213; 189 -> 48; 190 -> 53; 191 -> 210
      192 -> 92; 193 -> 225; 194 -> 19; 195 -> 10; 196 -> 90; 197 -> 181; 198 -> 238; 199 -> 61
      200 -> 109; 201 -> 245; 202 -> 42; 203 -> 68; 204 -> 182; 205 -> 23; 206 -> 31; 207 -> 29
      208 -> 147; 209 -> 184; 210 -> 146; 211 -> 119; 212 -> 198; 213 -> 51; 214 -> 232; 215 -> 183
      216 -> 149; 217 -> 12; 218 -> 241; 219 -> 200; 220 -> 67; 221 -> 82; 222 -> 122; 223 -> 239
      224 -> 174; 225 -> 18; 226 -> 52; 227 -> 252; 228 -> 59; 229 -> 49; 230 -> 71; 231 -> 41
      232 -> 123; 233 -> 202; 234 -> 193; 235 -> 47; 236 -> 219; 237 -> 148; 238 -> 180; 239 -> 171
      240 -> 73; 241 -> 54; 242 -> 11; 243 -> 223; 244 -> 60; 245 -> 114; 246 -> 104; 247 -> 207
      248 -> 255; 249 -> 231; 250 -> 25; 251 -> 135; 252 -> 156; 253 -> 173; 254 -> 246
      else -> 27
    }

    fun decryptString(indexKey: Int, charKey: Int, salt: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..14 or the array access
      // throws.
      val index = (indexKey xor salt xor 0x5fe3) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      val seed = seedFor(chars[0].code and 0xff)
      val mixed = charKey xor salt
      // Negative results wrap into 0..255: a low byte of 10 with a seed of 20 gives -10 + 256 =
      // 246.
      var evenKey = (mixed and 0xff) - seed
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - seed
      if (oddKey < 0) oddKey += 256
      // Even and odd positions use separate keys that start from the low and second bytes of
      // charKey xor salt.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // After each use the key is rotated right by 3 within a byte and mixed with the
          // just-decoded char, so chars must be decoded front to back.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Cached so later calls with keys that map to the same index skip the decoding.
      decryptedStrings[index] = result
      return result
    }
  }
}
