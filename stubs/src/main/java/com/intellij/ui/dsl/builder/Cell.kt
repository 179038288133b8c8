// Stand-in for the host platform's UI DSL: one cell of a row holding a component.
package com.intellij.ui.dsl.builder

import javax.swing.JComponent

class Cell<out T : JComponent>(val component: T) {
  var resizable: Boolean = false
    private set
  var alignment: Align? = null
    private set

  fun resizableColumn(): Cell<T> = apply { resizable = true }

  fun align(align: Align): Cell<T> = apply { alignment = align }

  /** The horizontal alignment of the cell's component. */
  var alignX: AlignX? = null
    private set

  fun align(align: AlignX): Cell<T> = apply { alignX = align }

  /** The gap after the cell. */
  var rightGap: RightGap? = null
    private set

  fun gap(gap: RightGap): Cell<T> = apply { rightGap = gap }

  /** Enables the component while [predicate] holds. */
  fun enabledIf(predicate: com.intellij.ui.layout.ComponentPredicate): Cell<T> = apply {
    component.isEnabled = predicate()
    predicate.addListener { component.isEnabled = it }
  }

  /** Runs [task] on the component now. */
  fun applyToComponent(task: T.() -> Unit): Cell<T> = apply { component.task() }

  /** The checks run when the dialog applies its values; each answers null when the input is fine. */
  val applyValidations: MutableList<() -> com.intellij.openapi.ui.ValidationInfo?> = ArrayList()

  fun validationOnApply(callback: (T) -> com.intellij.openapi.ui.ValidationInfo?): Cell<T> = apply { applyValidations.add { callback(component) } }

  /** Tells [listener] each time the component's value changes (its text, selection or state). */
  fun onChanged(listener: (@UnsafeVariance T) -> Unit): Cell<T> {
    val c = component
    when (c) {
      is com.intellij.openapi.ui.TextFieldWithBrowseButton -> c.addChangeListener { listener(c) }
      is javax.swing.text.JTextComponent -> c.document.addDocumentListener(object : javax.swing.event.DocumentListener {
        override fun insertUpdate(e: javax.swing.event.DocumentEvent) = listener(c)
        override fun removeUpdate(e: javax.swing.event.DocumentEvent) = listener(c)
        override fun changedUpdate(e: javax.swing.event.DocumentEvent) = listener(c)
      })
      is javax.swing.AbstractButton -> c.addItemListener { listener(c) }
      is javax.swing.JComboBox<*> -> c.addItemListener { listener(c) }
    }
    return this
  }

  /** What the cell writes into its bound property when the dialog applies its values. */
  val appliers: MutableList<() -> Unit> = ArrayList()
}
