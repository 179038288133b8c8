package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What is being dragged onto or out of the shared project view. */
sealed class ThinClientDndAttachedObject {
  /** Items of the project view, by id. */
  class ProjectViewItems(val ids: List<Int>) : ThinClientDndAttachedObject()

  /** Files of the client's own file system. */
  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}
