package com.jetbrains.thinclient.projectView.dnd

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.codeWithMe.model.DndFailed
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private val LOG = Logger.getInstance("com.jetbrains.thinclient.projectView.dnd.RemoteFileDndUtils")

private val dndScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** Runs a drag and drop [action] of [pane] on the host; once the host answers, the pane is refreshed. */
fun scheduleRunDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: ThinClientProjectViewPane) {
  dndScope.launch {
    val result = runDndActionOnBackend(action, pane)
    if (result is DndFailed) LOG.warn("drag and drop failed on the host: ${result.message}")
    withContext(Dispatchers.EDT) { pane.updateFromRoot() }
  }
}

/** Starts the request on the Swing thread and waits for the host's result. */
internal suspend fun runDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: ThinClientProjectViewPane): AbstractRdProjectViewDndResult {
  val task = withContext(Dispatchers.EDT) { RemoteFileDndUtilsScheduleRunDndActionOnBackendFilesToReceiveRdTaskClosure1x1(pane, action)(this) }
  val waiting = LifetimeDefinition()
  try {
    return suspendCancellableCoroutine { continuation ->
      val handler = RemoteFileDndUtilsScheduleRunDndActionOnBackendDndBackendResultClosure1x1x1(continuation)
      task.result.advise(waiting) { result -> if (result != null) handler(result) }
    }
  }
  finally {
    waiting.terminate()
  }
}
