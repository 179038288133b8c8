// Stand-in for the host platform's tree helpers.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreeVisitor
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

object TreeUtil {
  /** Adds the standard tree key actions (the plain JTree already has them). */
  @JvmStatic
  fun installActions(tree: JTree) {
  }

  /** The user object of the path's last node when it is a [type], or null. */
  @JvmStatic
  fun <T> getLastUserObject(type: Class<T>, path: TreePath?): T? {
    val last = path?.lastPathComponent ?: return null
    val value = (last as? DefaultMutableTreeNode)?.userObject ?: last
    return if (type.isInstance(value)) type.cast(value) else null
  }

  /** Finds the path [visitor] interrupts at and makes it visible. */
  @JvmStatic
  fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath> {
    val found = (tree.model as? AsyncTreeModel)?.let { walk(it, visitor) }
                ?: return Promises.rejectedPromise(IllegalStateException("not found"))
    tree.makeVisible(found)
    return Promises.resolvedPromise(found)
  }

  private fun walk(model: AsyncTreeModel, visitor: TreeVisitor): TreePath? {
    var result: TreePath? = null
    model.accept(visitor, true).onSuccess { result = it }
    return result
  }

  @JvmStatic
  fun selectPath(tree: JTree, path: TreePath) {
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
  }
}
