// Stand-in for the host platform's UI DSL: binding cells to properties (written back when the dialog applies).
@file:JvmName("CellBindingsKt")
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import javax.swing.JToggleButton
import kotlin.reflect.KMutableProperty0

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(property: KMutableProperty0<String>): Cell<T> {
  component.text = property.get()
  appliers.add { property.set(component.text) }
  return this
}

fun <T> Cell<ComboBox<T>>.bindItem(property: MutableProperty<T?>): Cell<ComboBox<T>> {
  component.selectedItem = property.get()
  @Suppress("UNCHECKED_CAST")
  appliers.add { property.set(component.selectedItem as T?) }
  return this
}

fun <T : JToggleButton> Cell<T>.selected(value: Boolean): Cell<T> {
  component.isSelected = value
  return this
}
