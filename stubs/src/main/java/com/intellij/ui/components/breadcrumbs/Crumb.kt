// Stand-in for the host platform's interface: one item of the breadcrumbs bar, with the actions of its context menu.
package com.intellij.ui.components.breadcrumbs

import javax.swing.Action

interface Crumb {
  val text: String

  fun getContextActions(): List<Action>
}
