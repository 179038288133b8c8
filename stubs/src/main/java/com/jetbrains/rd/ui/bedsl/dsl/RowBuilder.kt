// Stand-in for the host UI DSL: the controls of one row.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl

class RowBuilder {
  val controls: MutableList<BeControl> = ArrayList()

  fun add(control: BeControl) {
    controls.add(control)
  }
}
