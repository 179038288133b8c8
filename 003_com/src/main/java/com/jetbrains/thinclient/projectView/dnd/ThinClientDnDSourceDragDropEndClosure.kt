/*
 * Handles the end of a drag from the project view tree by turning a drop outside the tree's root
 * pane into a request that is scheduled on the backend.
 */
package com.jetbrains.thinclient.projectView.dnd

import java.awt.dnd.DragSourceDropEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThinClientDnDSourceDragDropEndClosure(private val dropEvent: DragSourceDropEvent, private val source: ThinClientDnDSource, private val attachedObject: Any) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // A drop that lands inside the project view's own window is ignored.
    val dropPoint = dropEvent.location ?: return
    val rootPane = javax.swing.SwingUtilities.getRootPane(source.pane.tree) ?: return
    // The drop location is in screen coordinates, so it is converted in place to root pane
    // coordinates before the containment check.
    SwingUtilities.convertPointFromScreen(dropPoint, rootPane)

    if (rootPane.contains(dropPoint)) return

    // A null request ends the handler with nothing scheduled.
    val action = source.createProjectViewToClientFsDndRequest(attachedObject as ThinClientDndAttachedObject.ProjectViewItems) ?: return

    withContext(Dispatchers.Default) {
      scheduleRunDndActionOnBackend(action, source.pane)
    }
  }
}
