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
}
