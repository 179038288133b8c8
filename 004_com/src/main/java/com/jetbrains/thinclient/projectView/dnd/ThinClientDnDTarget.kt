/*
 * Turns drops on the thin-client project view tree into drag-and-drop actions run on the backend.
 * getSource accepts either an already wrapped drag object or a native drag event whose
 * transferable offers a file list, and wraps the event as LocalFiles. getTarget takes the last
 * node of the tree path, and execute converts the source into a backend model object. Items moved
 * inside the view become DndItemsInsideSelf, and local files become DndFileFromClientFsToBackend.
 * Both go to scheduleRunDndActionOnBackend with the pane.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException
import javax.swing.tree.TreePath

class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) :
  DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
  override fun getSource(obj: Any): ThinClientDndAttachedObject? {
    return extractSupportedSourceOrNull(obj)
  }

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? {
    return path.lastPathComponent as? ThinClientProjectViewNode
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    // A node without a descriptor gets the Default target type.
    return target.descriptor?.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ) {
    // The backend needs the target node's id, so a drop on a node without one does nothing.
    val targetId = target.id ?: return

    when (source) {
      is ThinClientDndAttachedObject.ProjectViewItems -> {
        DndItemsInsideSelf(source.ids, targetId, actionType, orderType)
          .let { scheduleRunDndActionOnBackend(it, pane) }
          .also { return }
      }
      is ThinClientDndAttachedObject.LocalFiles -> {
        // Files that cannot be read from the transferable are silently ignored
        val files = source.filesTransferable
          ?.takeIf { it.isDataFlavorSupported(DataFlavor.javaFileListFlavor) }
          ?.let {
            try {
              @Suppress("UNCHECKED_CAST")
              it.getTransferData(DataFlavor.javaFileListFlavor) as? List<File>
            }
            catch (e: UnsupportedFlavorException) {
              null
            }
            catch (e: IOException) {
              null
            }
          } ?: return

        // Each absolute client path becomes a remote file address for the backend.
        val remoteFileUris = files.map { it.absolutePath.toRemoteFileAddress() }
        // An empty file list sends no backend action.
        if (remoteFileUris.isEmpty()) return
        DndFileFromClientFsToBackend(remoteFileUris, targetId, actionType, orderType)
          .let { scheduleRunDndActionOnBackend(it, pane) }
          .also { return }
      }
    }
  }

  private fun extractSupportedSourceOrNull(obj: Any): ThinClientDndAttachedObject? {
    return when {
      // This returns the wrapped object directly, so it skips the takeIf below.
      obj is ThinClientDndAttachedObject -> return obj
      obj is DnDNativeTarget.EventInfo -> isFileFromLocalFileSystem(obj)
      else -> false
    }.takeIf { it }?.let {
      ThinClientDndAttachedObject.LocalFiles(
        (obj as DnDNativeTarget.EventInfo).transferable
      )
    }
  }

  private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo): Boolean {
    return eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
  }
}
