// Stand-in for the host platform's UI DSL helpers: binding a text component to a property, and text area rows.
@file:JvmName("TextBindingsKt")
package com.intellij.ui.dsl.builder

import com.intellij.openapi.observable.properties.ObservableMutableProperty
import javax.swing.JTextArea
import javax.swing.text.JTextComponent

/** Shows the property's value and follows its changes. */
fun <T : JTextComponent> Cell<T>.bindText(property: ObservableMutableProperty<String>): Cell<T> {
  component.text = property.get()
  property.afterChange { if (component.text != it) component.text = it }
  return this
}

fun <T : JTextArea> Cell<T>.rows(rows: Int): Cell<T> {
  component.rows = rows
  return this
}
