/*
 * Suspendable function object that, when invoked, collects the project's logs into a zipped file
 * through the client's collect-logs action and returns that file.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.diagnostics.CodeWithMeClientCollectZippedLogsAction
import java.io.File
import kotlinx.coroutines.CoroutineScope

class ThinClientFeedbackDescriptionProviderGetDescriptionFileClosure(private val project: Project) : suspend (CoroutineScope) -> File {
  override suspend fun invoke(scope: CoroutineScope): File {
    return CodeWithMeClientCollectZippedLogsAction().collectLogs(project, true)
  }
}
