/*
 * A suspend closure that, when run in a coroutine, has the startup activity notify about imported
 * configs for the project; the scope argument is not used.
 */
package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStartupActivityExecuteClosure3(
  private val project: Project,
  private val activity: ThinClientStartupActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The project may have been closed before this runs
    if (project.isDisposed) return
    activity.notifyAboutImportedConfigs(project)
  }
}
