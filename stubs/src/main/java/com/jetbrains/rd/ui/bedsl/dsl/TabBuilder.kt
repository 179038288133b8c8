// Stand-in for the host UI DSL: builds the tabs of a tabbed control.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl

class TabBuilder {
  val tabs: MutableList<Pair<String, BeControl>> = ArrayList()

  fun tab(title: String, content: BeControl) {
    tabs.add(title to content)
  }
}
