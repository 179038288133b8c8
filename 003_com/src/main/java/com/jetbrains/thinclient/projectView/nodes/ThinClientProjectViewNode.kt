package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.RdProjectViewItem
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.thinclient.toolWindow.GenericTreeVisitor

/** A node of the host's project view: one shared item, with the file it stands for (if any) and its drop rule. */
class ThinClientProjectViewNode(
  project: Project?,
  item: RdProjectViewItem,
  val virtualFile: VirtualFile? = null,
  val descriptor: Descriptor? = null,
) : AbstractTreeNode<RdProjectViewItem>(project, item), GenericTreeVisitor.Node {
  /** How drops on this node are ordered. */
  class Descriptor(val dndTargetType: RdDndTargetType?)

  val id: Int? get() = value.id

  override val nodeId: Int? get() = id

  /** Children are given by the tree model. */
  override fun getChildren(): Collection<AbstractTreeNode<*>> = emptyList()

  override fun canNavigate(): Boolean = virtualFile != null

  override fun toString(): String = value.text
}
