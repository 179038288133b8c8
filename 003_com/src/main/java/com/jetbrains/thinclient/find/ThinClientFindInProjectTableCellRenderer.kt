package com.jetbrains.thinclient.find

import java.awt.Component
import javax.swing.JTable
import javax.swing.table.TableCellRenderer

/** Renders the rows of the find-in-files popup's results: a usage found on the host shows its presentation's styled chunks. */
class ThinClientFindInProjectTableCellRenderer : TableCellRenderer {
  private val myUsageRenderer = ThinClientFindInProjectTableCellRendererMyUsageRendererClosure()

  override fun getTableCellRendererComponent(table: JTable, value: Any?, isSelected: Boolean, hasFocus: Boolean, row: Int, column: Int): Component =
    myUsageRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column)
}
