package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Copy, cut, paste and delete in the shared project view. Cut items are marked (the pane shows them as cut and
 * Escape clears the marks) until they are pasted.
 */
object ThinClientCopyPasteProvider : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  /** Ids of the items cut and not pasted yet. */
  val cutMarker: MutableSet<Int> = CopyOnWriteArraySet()

  /** Ids of the items copied or cut last. */
  val clipboard: MutableList<Int> = ArrayList()

  private fun selectedIds(dataContext: DataContext): List<Int> =
    (dataContext.getData(PlatformCoreDataKeys.SELECTED_ITEMS) ?: emptyArray())
      .mapNotNull { (it as? ThinClientProjectViewNode)?.id }

  override fun performCopy(dataContext: DataContext) {
    cutMarker.clear()
    synchronized(clipboard) { clipboard.clear(); clipboard.addAll(selectedIds(dataContext)) }
  }

  override fun isCopyEnabled(dataContext: DataContext): Boolean = selectedIds(dataContext).isNotEmpty()
  override fun isCopyVisible(dataContext: DataContext): Boolean = true

  override fun performCut(dataContext: DataContext) {
    performCopy(dataContext)
    cutMarker.addAll(synchronized(clipboard) { clipboard.toList() })
  }

  override fun isCutEnabled(dataContext: DataContext): Boolean = selectedIds(dataContext).isNotEmpty()
  override fun isCutVisible(dataContext: DataContext): Boolean = true

  override fun performPaste(dataContext: DataContext) {
    cutMarker.clear()
  }

  override fun isPastePossible(dataContext: DataContext): Boolean = synchronized(clipboard) { clipboard.isNotEmpty() }
  override fun isPasteEnabled(dataContext: DataContext): Boolean = isPastePossible(dataContext) && selectedIds(dataContext).size == 1

  override fun deleteElement(dataContext: DataContext) {
    cutMarker.removeAll(selectedIds(dataContext).toSet())
  }

  override fun canDeleteElement(dataContext: DataContext): Boolean = selectedIds(dataContext).isNotEmpty()
}
