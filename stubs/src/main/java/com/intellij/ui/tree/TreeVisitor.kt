// Stand-in for the host platform's interface: visits tree paths and says where to go next.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

fun interface TreeVisitor {
  enum class Action { INTERRUPT, CONTINUE, SKIP_CHILDREN, SKIP_SIBLINGS }

  fun visit(path: TreePath): Action
}
