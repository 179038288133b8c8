// Stand-in for the host platform's class: a tree model that wraps another and walks it for visitors.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

class AsyncTreeModel(private val model: TreeModel, private val showLoadingNode: Boolean, parent: Disposable) : TreeModel {
  /** Walks the tree depth first; resolves with the path where [visitor] interrupted, or null. */
  fun accept(visitor: TreeVisitor, allowLoading: Boolean): Promise<TreePath?> {
    val root = model.root ?: return Promises.resolvedPromise(null)
    return Promises.resolvedPromise(walk(TreePath(root), visitor))
  }

  private fun walk(path: TreePath, visitor: TreeVisitor): TreePath? {
    when (visitor.visit(path)) {
      TreeVisitor.Action.INTERRUPT -> return path
      TreeVisitor.Action.SKIP_CHILDREN, TreeVisitor.Action.SKIP_SIBLINGS -> return null
      TreeVisitor.Action.CONTINUE -> {}
    }
    val node = path.lastPathComponent
    for (i in 0 until model.getChildCount(node)) {
      walk(path.pathByAddingChild(model.getChild(node, i)), visitor)?.let { return it }
    }
    return null
  }

  override fun getRoot(): Any? = model.root
  override fun getChild(parent: Any?, index: Int): Any? = model.getChild(parent, index)
  override fun getChildCount(parent: Any?): Int = model.getChildCount(parent)
  override fun isLeaf(node: Any?): Boolean = model.isLeaf(node)
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) = model.valueForPathChanged(path, newValue)
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = model.getIndexOfChild(parent, child)
  override fun addTreeModelListener(l: TreeModelListener?) = model.addTreeModelListener(l)
  override fun removeTreeModelListener(l: TreeModelListener?) = model.removeTreeModelListener(l)
}
