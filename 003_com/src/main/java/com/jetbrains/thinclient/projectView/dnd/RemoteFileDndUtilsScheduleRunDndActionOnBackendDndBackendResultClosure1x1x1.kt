/*
 * Turns a backend drag-and-drop task result into a resumption of the suspended coroutine awaiting
 * it.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndResult
import com.jetbrains.rd.framework.RdTaskResult
import kotlinx.coroutines.CancellableContinuation

internal class RemoteFileDndUtilsScheduleRunDndActionOnBackendDndBackendResultClosure1x1x1(
  private val continuation: CancellableContinuation<in AbstractRdProjectViewDndResult>
) : (RdTaskResult<AbstractRdProjectViewDndResult>) -> Unit {

  override fun invoke(taskResult: RdTaskResult<AbstractRdProjectViewDndResult>) {
    // Resumes the waiting coroutine with the unwrapped result, passing no cancellation handler.
    continuation.resume(taskResult.unwrap(), null)
  }

}
