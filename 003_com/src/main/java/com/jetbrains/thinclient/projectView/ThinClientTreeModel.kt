package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/**
 * The tree of a shared project view: the items without a parent hang under an invisible root, the others under their
 * parent, in id order. Nodes are made once per item until [invalidate] drops them.
 */
class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val root = Any()
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()
  private val nodes = HashMap<Int, ThinClientProjectViewNode>()

  private fun node(item: RdProjectViewItem): ThinClientProjectViewNode =
    synchronized(nodes) { nodes.getOrPut(item.id) { ThinClientProjectViewNode(binding.project, item) } }

  private fun childrenOf(parent: Any?): List<ThinClientProjectViewNode> {
    val parentId = if (parent === root) null else (parent as? ThinClientProjectViewNode)?.id ?: return emptyList()
    return binding.model.items.values.filter { it.parentId == parentId }.sortedBy { it.id }.map { node(it) }
  }

  override fun getRoot(): Any = root
  override fun getChild(parent: Any?, index: Int): Any? = childrenOf(parent).getOrNull(index)
  override fun getChildCount(parent: Any?): Int = childrenOf(parent).size
  override fun isLeaf(node: Any?): Boolean = node !== root && childrenOf(node).isEmpty()
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = childrenOf(parent).indexOf(child)
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}
  override fun addTreeModelListener(l: TreeModelListener) { listeners.add(l) }
  override fun removeTreeModelListener(l: TreeModelListener) { listeners.remove(l) }

  /** Drops the made nodes and tells the listeners the whole tree changed. */
  fun invalidate() {
    synchronized(nodes) { nodes.clear() }
    val event = TreeModelEvent(this, TreePath(root))
    listeners.forEach { it.treeStructureChanged(event) }
  }

  /** Tells the listeners that [paths] changed: their structure when [structure], else their nodes only. */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val event = TreeModelEvent(this, path)
      listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) }
    }
  }

  /** Runs [action] on the Swing thread: at once when already there. */
  fun runOrInvokeLater(action: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) action() else SwingUtilities.invokeLater(action)
  }
}
