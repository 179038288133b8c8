// Stand-in for the host platform's helper: the name a tool window tab is known by on every side of the session.
package com.jetbrains.rd.platform.codeWithMe.toolWindow

import com.intellij.openapi.project.Project
import com.intellij.ui.content.Content

object ToolWindowContentTabNameProvider {
  @JvmStatic
  fun getContentName(project: Project, toolWindowId: String, content: Content): String? = content.displayName
}
