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
}
