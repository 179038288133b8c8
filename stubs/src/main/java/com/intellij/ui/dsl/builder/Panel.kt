// Stand-in for the host platform's UI DSL: a panel of rows; panel { } builds a dialog panel whose apply() writes the bound properties.
@file:JvmName("PanelKt")
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.BoxLayout
import javax.swing.JPanel

open class Panel internal constructor(internal val root: DialogPanel, val component: JPanel) {
  val rows: MutableList<Row> = ArrayList()
  var spacing: SpacingConfiguration? = null
    private set

  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val row = Row()
    if (label != null) row.label(label)
    row.init()
    rows.add(row)
    val line = JPanel()
    line.layout = BoxLayout(line, BoxLayout.X_AXIS)
    for (cell in row.cells) {
      line.add(cell.component)
      root.addApplier { cell.appliers.forEach { it() } }
      root.addValidations(cell.applyValidations)
    }
    component.add(line)
    return row
  }

  fun panel(init: Panel.() -> Unit): Panel {
    val nested = Panel(root, JPanel().also { it.layout = BoxLayout(it, BoxLayout.Y_AXIS) })
    nested.init()
    rows.addAll(nested.rows)
    component.add(nested.component)
    return nested
  }

  fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit) {
    val previous = spacing
    spacing = spacingConfiguration
    init()
    spacing = previous
  }

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    val before = rows.size
    init()
    return ButtonsGroup(root, rows.subList(before, rows.size).toList())
  }
}

/** The radio buttons of some rows, bound together to one property. */
class ButtonsGroup internal constructor(private val root: DialogPanel, private val rows: List<Row>) {
  fun <T> bind(property: MutableProperty<T>, type: Class<T>): ButtonsGroup {
    val group = javax.swing.ButtonGroup()
    val buttons = rows.flatMap { it.radioValues.entries }
    for ((button, value) in buttons) {
      group.add(button)
      button.isSelected = value == property.get()
    }
    root.addApplier {
      buttons.firstOrNull { it.key.isSelected }?.let { property.set(type.cast(it.value)) }
    }
    return this
  }
}

fun panel(init: Panel.() -> Unit): DialogPanel {
  val root = DialogPanel()
  root.layout = BoxLayout(root, BoxLayout.Y_AXIS)
  Panel(root, root).init()
  return root
}
