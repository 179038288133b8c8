package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.tree.TreePath

/** "Select in" the shared project view: finds the node of a file and selects it in the pane. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) {
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> {
    val id = pane.binding.model.items.values.firstOrNull { it.text == file.name }?.id
             ?: return Promises.rejectedPromise(IllegalArgumentException("${file.path} is not in ${pane.title}"))
    return pane.select(id, requestFocus)
  }

  fun isNode(node: Any?): Boolean = node is ThinClientProjectViewNode
}
