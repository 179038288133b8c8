// Stand-in for the host platform's factory of the session tool window.
package com.jetbrains.rd.platform.codeWithMe.toolWindow

import com.intellij.openapi.wm.RegisterToolWindowTask

object CodeWithMeToolWindowFactory {
  const val TOOL_WINDOW_ID: String = "CodeWithMe"

  val toolWindowTask: RegisterToolWindowTask = RegisterToolWindowTask(TOOL_WINDOW_ID)
}
