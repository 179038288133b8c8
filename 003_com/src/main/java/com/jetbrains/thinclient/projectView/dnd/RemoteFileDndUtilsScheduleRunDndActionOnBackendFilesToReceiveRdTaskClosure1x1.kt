/*
 * Defines the suspending step that sends a drag-and-drop request to the backend through the pane's
 * binding model and hands back the pending task.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.openapi.rd.createLifetime
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.rd.framework.IRdTask
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the drag-and-drop request on the backend with a lifetime bound to the pane.
 */
internal class RemoteFileDndUtilsScheduleRunDndActionOnBackendFilesToReceiveRdTaskClosure1x1(
  private val pane: ThinClientProjectViewPane,
  private val request: AbstractRdProjectViewDndAction,
) : suspend (CoroutineScope) -> IRdTask<AbstractRdProjectViewDndResult> {

  /**
   * The scope argument goes unused; the backend's answer arrives later through the returned task,
   * which a caller awaits separately.
   */
  override suspend fun invoke(scope: CoroutineScope): IRdTask<AbstractRdProjectViewDndResult> =
    pane.binding.model.dnd.start(pane.createLifetime(), request)
}
