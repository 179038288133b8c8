package com.jetbrains.thinclient.welcomeScreen

import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.wm.impl.welcomeScreen.WelcomeFrame

/** When the guest shows the welcome frame: after a session, once no project is left open. */
object ThinClientWelcomeManager {
  /** Whether the welcome frame is shown at all (off for a client started only to join one session). */
  @Volatile var shouldShowWelcomeFrame: Boolean = true

  fun showWelcomeFrameIfNeeded() {
    if (shouldShowWelcomeFrame && ProjectManager.getInstance().openProjects.isEmpty()) WelcomeFrame.showNow()
  }
}
