// Stand-in for the host platform's UI DSL: a row of cells.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent
import javax.swing.JScrollPane

class Row {
  val cells: MutableList<Cell<JComponent>> = ArrayList()
  var isResizable: Boolean = false
    private set

  fun <T : JComponent> cell(component: T): Cell<T> = Cell(component).also { cells.add(it) }

  /** Puts [component] in a scroll pane cell. */
  fun <T : JComponent> scrollCell(component: T): Cell<JScrollPane> = cell(JScrollPane(component))

  fun textArea(): Cell<com.intellij.ui.components.JBTextArea> = cell(com.intellij.ui.components.JBTextArea())

  fun resizableRow(): Row = apply { isResizable = true }

  /** The gap above the row. */
  var topGap: TopGap? = null
    private set

  fun topGap(gap: TopGap): Row = apply { topGap = gap }

  /** The radio buttons of this row with the value each stands for (read by a buttons group). */
  val radioValues: MutableMap<javax.swing.JRadioButton, Any?> = LinkedHashMap()

  fun label(text: String): Cell<javax.swing.JLabel> = cell(javax.swing.JLabel(text))

  fun comment(text: String): Cell<javax.swing.JLabel> = cell(javax.swing.JLabel(text))

  fun icon(icon: javax.swing.Icon): Cell<javax.swing.JLabel> = cell(javax.swing.JLabel(icon))

  fun radioButton(text: String, value: Any? = null): Cell<javax.swing.JRadioButton> =
    cell(javax.swing.JRadioButton(text)).also { radioValues[it.component] = value }

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<com.intellij.openapi.ui.TextFieldWithBrowseButton> =
    cell(com.intellij.openapi.ui.TextFieldWithBrowseButton())

  fun link(text: String, action: (java.awt.event.ActionEvent) -> Unit): Cell<com.intellij.ui.components.ActionLink> =
    cell(com.intellij.ui.components.ActionLink(text) { action(it) })

  fun button(text: String, actionListener: (java.awt.event.ActionEvent) -> Unit): Cell<javax.swing.JButton> =
    cell(javax.swing.JButton(text).also { it.addActionListener(actionListener) })

  fun <T> comboBox(items: Collection<T>): Cell<com.intellij.openapi.ui.ComboBox<T>> = cell(com.intellij.openapi.ui.ComboBox(items))
}
