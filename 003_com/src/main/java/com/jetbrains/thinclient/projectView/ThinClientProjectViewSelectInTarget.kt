package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import javax.swing.tree.TreePath

/** "Select in" the shared project view: finds the node of a file by its path and selects it in the pane. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) {
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> {
    val items = pane.binding.model.items
    val segments = file.path.split('/')
    // the item whose own and ancestors' texts are the last names of the file's path
    val id = items.values.firstOrNull { item ->
      generateSequence(item) { it.parentId?.let(items::get) }.withIndex().all { (i, it) -> segments.getOrNull(segments.size - 1 - i) == it.text }
    }?.id
             ?: return Promises.rejectedPromise(IllegalArgumentException("${file.path} is not in ${pane.title}"))
    return pane.select(id, requestFocus)
  }

  fun isNode(node: Any?): Boolean = node is ThinClientProjectViewNode
}
