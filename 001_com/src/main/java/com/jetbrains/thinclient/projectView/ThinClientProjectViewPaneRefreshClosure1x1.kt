package com.jetbrains.thinclient.projectView

import javax.swing.tree.TreePath

internal class ThinClientProjectViewPaneRefreshClosure1x1(private val pane: ThinClientProjectViewPane, private val structure: Boolean) : (TreePath?) -> Unit {
  override fun invoke(it: TreePath?) {
    if (it == null) return
    pane.myTreeModel.refresh(listOf(it), structure)
  }
}
