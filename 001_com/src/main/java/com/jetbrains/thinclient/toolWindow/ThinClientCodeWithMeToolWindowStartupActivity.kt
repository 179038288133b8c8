/*
 * At project startup, registers the Code With Me tool window on the UI thread for non-thin-client
 * projects, then hides it.
 */
package com.jetbrains.thinclient.toolWindow

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.startup.StartupActivity
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.rd.platform.codeWithMe.toolWindow.CodeWithMeToolWindowFactory
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.startup.ClientLog

class ThinClientCodeWithMeToolWindowStartupActivity : StartupActivity.DumbAware {
  override fun runActivity(project: Project) {
    // The work is launched under the project's lifetime, so it is tied to this project.
    project.lifetime.launchOnUi {
      if (!ClientLog.isThinClient(project)) {
        // Hiding right after registering keeps the new tool window from being left visible.
        ToolWindowManager.getInstance(project).registerToolWindow(CodeWithMeToolWindowFactory.toolWindowTask).hide()
      }
    }
  }
}
