/*
 * Handles drops onto the thin client's project view tree and forwards each one to the backend as a
 * drag-and-drop action. The drag info becomes a source object: either an already-wrapped
 * ThinClientDndAttachedObject, or a native event whose transferable offers a Java file list. The
 * drop node and its order type come from the tree path. execute builds a DndItemsInsideSelf action
 * for items moved within the view, or a DndFileFromClientFsToBackend action for local files, and
 * schedules it through the pane.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget.EventInfo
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

internal class ThinClientDnDTarget(
  private val pane: ThinClientProjectViewPane
) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {

  override fun getSource(info: Any): ThinClientDndAttachedObject? {
    return extractSupportedSourceOrNull(info)
  }

  override fun getTarget(targetPath: TreePath): ThinClientProjectViewNode? {
    // Yields null when the last path component is not a ThinClientProjectViewNode.
    return targetPath.lastPathComponent as? ThinClientProjectViewNode ?: return null
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    // Falls back to Default when the node has no descriptor.
    return target.descriptor?.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType
  ) {
    // A target node without an id sends no action, for either kind of source.
    val targetId = target.id ?: return
    when (source) {
      is ThinClientDndAttachedObject.ProjectViewItems -> {
        val action = DndItemsInsideSelf(source.ids, targetId, actionType, orderType)
        scheduleRunDndActionOnBackend(action, pane)
      }
      is ThinClientDndAttachedObject.LocalFiles -> {
        val filesTransferable = source.filesTransferable
        val flavor = DataFlavor.javaFileListFlavor
        // a transfer that cannot be read as a file list is silently ignored
        val fileList = if (filesTransferable != null && filesTransferable.isDataFlavorSupported(flavor)) {
          try {
            filesTransferable.getTransferData(flavor) as? List<*>
          }
          catch (e: UnsupportedFlavorException) {
            null
          }
          catch (e: IOException) {
            null
          }
        }
        else null
        if (fileList == null) return

        // Each entry is cast to File and its absolute path becomes a remote file address, so two
        // dropped files yield two addresses in drop order.
        val fileAddresses = fileList
          .map { (it as File).absolutePath.toRemoteFileAddress() }
        // An empty file list sends nothing to the backend.
        if (fileAddresses.isEmpty()) return

        val action = DndFileFromClientFsToBackend(
          fileAddresses,
          targetId,
          actionType,
          orderType
        )
        scheduleRunDndActionOnBackend(action, pane)
      }
    }
  }

  private fun extractSupportedSourceOrNull(info: Any): ThinClientDndAttachedObject? {
    // Objects that are already wrapped pass through unchanged.
    if (info is ThinClientDndAttachedObject) {
      return info
    }

    if (info !is EventInfo) {
      // unsupported types are rejected
      return null
    }

    // Only support for the file-list flavor is checked here; the data itself is read later in
    // execute, where a failed read yields no action.
    if (isFileFromLocalFileSystem(info)) {
      val filesTransferable = info.transferable
      return ThinClientDndAttachedObject.LocalFiles(filesTransferable)
    }

    return null
  }

  private fun isFileFromLocalFileSystem(info: EventInfo): Boolean {
    return info.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
  }
}
