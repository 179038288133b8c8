package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDSource
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndProjectViewToClientFs
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Point
import java.awt.dnd.DragSourceDropEvent
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Drags items out of the shared project view; items dropped outside the IDE are copied to the client's disk. */
class ThinClientDnDSource(val pane: ThinClientProjectViewPane, private val targetDirectory: () -> Path? = { null }) : DnDSource {
  override fun canStartDragging(action: Any?, dragOrigin: Point): Boolean {
    val path = pane.tree.getPathForLocation(dragOrigin.x, dragOrigin.y) ?: return false
    return (path.lastPathComponent as? ThinClientProjectViewNode)?.id != null
  }

  /** A drag of project view items that ends outside the IDE's window copies them to the client's drop directory. */
  override fun dragDropEnd(attachedObject: Any, dropEvent: DragSourceDropEvent) {
    ApplicationManager.getApplication().coroutineScope.launch(Dispatchers.EDT) {
      ThinClientDnDSourceDragDropEndClosure(dropEvent, this@ThinClientDnDSource, attachedObject)(this)
    }
  }

  /** The request to copy [items] to the client's drop directory, or null when there is none. */
  fun createProjectViewToClientFsDndRequest(items: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction? {
    if (items.ids.isEmpty()) return null
    val directory = targetDirectory() ?: return null
    return DndProjectViewToClientFs(items.ids, directory.toString())
  }
}
