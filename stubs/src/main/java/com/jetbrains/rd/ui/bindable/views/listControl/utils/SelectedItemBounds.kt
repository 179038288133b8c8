// Stand-in for the host rd UI library's helper: the bounds of the selected item of a list, table or tree.
@file:JvmName("SelectedItemBoundsKt")
package com.jetbrains.rd.ui.bindable.views.listControl.utils

import com.intellij.ui.awt.RelativePoint
import java.awt.Component
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree

/** Where the selected item lies: its top-left [point] and [dimension], relative to [component]. */
class SelectedItemBounds(val point: RelativePoint, val dimension: Dimension, val component: Component)

/** The bounds of the selected item of [component] (a list, table or tree), or null when nothing is selected. */
fun tryGetSelectedItemBounds(component: JComponent): SelectedItemBounds? {
  val rect: Rectangle = when (component) {
    is JList<*> -> component.selectedIndex.takeIf { it >= 0 }?.let { component.getCellBounds(it, it) }
    is JTable -> component.selectedRow.takeIf { it >= 0 }?.let { component.getCellRect(it, 0, true).union(component.getCellRect(it, component.columnCount - 1, true)) }
    is JTree -> component.selectionPath?.let { component.getPathBounds(it) }
    else -> null
  } ?: return null
  return SelectedItemBounds(RelativePoint(component, Point(rect.x, rect.y)), Dimension(rect.width, rect.height), component)
}
