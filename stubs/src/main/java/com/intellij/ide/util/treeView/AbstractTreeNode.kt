// Stand-in for the host platform's class: a node of a project tree holding a value.
package com.intellij.ide.util.treeView

import com.intellij.openapi.project.Project

abstract class AbstractTreeNode<T>(val project: Project?, val value: T) {
  abstract fun getChildren(): Collection<AbstractTreeNode<*>>

  open fun canNavigate(): Boolean = false

  open fun navigate(requestFocus: Boolean) {
  }

  override fun toString(): String = value.toString()
}
