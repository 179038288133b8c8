// Stand-in for the host client framework's class: a drop target of a tree that hands drops to [execute].
package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import javax.swing.tree.TreePath

abstract class DnDClientTarget<S : Any, T : Any>(private val owner: Any) : DnDNativeTarget {
  abstract fun getSource(info: Any): S?

  abstract fun getTarget(targetPath: TreePath): T?

  abstract fun getTargetOrderType(target: T): RdDndTargetType

  abstract fun execute(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType)

  /** A drop of [info] on [targetPath]: both must be understood. */
  fun drop(info: Any, targetPath: TreePath, actionType: RdDndActionType): Boolean {
    val source = getSource(info) ?: return false
    val target = getTarget(targetPath) ?: return false
    val order = when (getTargetOrderType(target)) {
      RdDndTargetType.OnlyBetween -> RdDndOrderType.After
      else -> RdDndOrderType.Inside
    }
    execute(source, target, order, actionType)
    return true
  }

  override fun update(event: Any?): Boolean = event != null

  override fun drop(event: Any?) {
  }
}
