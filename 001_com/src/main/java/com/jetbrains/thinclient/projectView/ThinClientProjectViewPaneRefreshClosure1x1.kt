/*
 * Callback that refreshes one tree path in the pane's tree model, passing the structure flag
 * through; a null path is ignored.
 */
package com.jetbrains.thinclient.projectView

import javax.swing.tree.TreePath

internal class ThinClientProjectViewPaneRefreshClosure1x1(private val pane: ThinClientProjectViewPane, private val structure: Boolean) : (TreePath?) -> Unit {
  override fun invoke(path: TreePath?) {
    if (path == null) return
    pane.myTreeModel.refresh(listOf(path), structure)
  }
}
