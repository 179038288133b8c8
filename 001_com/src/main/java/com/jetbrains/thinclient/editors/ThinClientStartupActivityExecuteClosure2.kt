/*
 * Startup step, called as a suspend function with a coroutine scope, that stops at once for a
 * disposed project, otherwise watches the user list (except on unattended hosts) and then reports
 * imported configs.
 */
package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.thinclient.unattendedHost.isUnattended
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStartupActivityExecuteClosure2(
    private val project: Project, private val activity: ThinClientStartupActivity
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (project.isDisposed) {
      return
    }
    // Unattended hosts do not track connected users
    if (!isUnattended(project)) {
      val userManager = UserManager.getInstance(project)
      // The subscription is bound to the project's lifetime, and the handler is given the same
      // user manager.
      userManager.users.view(project.lifetime, ThinClientStartupActivityExecuteClosure2x1(userManager))
    }
    activity.notifyAboutImportedConfigs(project)
  }
}
