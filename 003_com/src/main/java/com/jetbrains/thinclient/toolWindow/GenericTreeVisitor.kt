package com.jetbrains.thinclient.toolWindow

import com.intellij.ui.tree.TreeVisitor
import javax.swing.tree.TreePath

/**
 * Finds the node with id [targetId] in a tree whose nodes are [Node]s: a path ending at the target interrupts the walk,
 * a path ending at one of its ancestors (found through [parentOf]) is walked into, any other is skipped.
 */
open class GenericTreeVisitor(private val targetId: Int, private val parentOf: (Int) -> Int?) : TreeVisitor {
  /** A tree node with the id the host gave it. */
  interface Node {
    val nodeId: Int?
  }

  private val ancestors: Set<Int> by lazy {
    val result = LinkedHashSet<Int>()
    var current = parentOf(targetId)
    while (current != null && result.add(current)) current = parentOf(current)
    result
  }

  override fun visit(path: TreePath): TreeVisitor.Action {
    val id = (path.lastPathComponent as? Node)?.nodeId ?: return TreeVisitor.Action.CONTINUE
    return when {
      id == targetId -> TreeVisitor.Action.INTERRUPT
      id in ancestors -> TreeVisitor.Action.CONTINUE
      else -> TreeVisitor.Action.SKIP_CHILDREN
    }
  }
}
