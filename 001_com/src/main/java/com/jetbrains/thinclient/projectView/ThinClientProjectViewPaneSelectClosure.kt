/*
 * Callback that selects a given tree path in the pane's tree and moves keyboard focus to the tree
 * only when requestFocus is set; a null path does nothing.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.tree.TreeUtil
import javax.swing.tree.TreePath

internal class ThinClientProjectViewPaneSelectClosure(private val pane: ThinClientProjectViewPane, private val requestFocus: Boolean) : (TreePath?) -> Unit {
  override fun invoke(path: TreePath?) {
    if (path == null) return
    TreeUtil.selectPath(pane.tree, path)
    if (!requestFocus) return

    pane.tree.requestFocus()
  }
}
