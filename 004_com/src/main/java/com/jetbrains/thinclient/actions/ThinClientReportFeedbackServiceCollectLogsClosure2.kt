/*
 * Suspend function object that runs the nested closure under reportProgress in the given scope, so
 * progress is reported while it runs, and returns that closure's string result.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.reportProgress
import kotlinx.coroutines.CoroutineScope

internal class ThinClientReportFeedbackServiceCollectLogsClosure2(private val project: Project) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String =
    scope.reportProgress(action = ThinClientReportFeedbackServiceCollectLogsClosure2x1(scope, project))
}
