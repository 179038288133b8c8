package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.platform.codeWithMe.toolWindow.ToolWindowContentTabNameProvider

/**
 * Handler for active tool window changes of a specific tool window. Finds the content with the given name and selects it,
 * or calls [whenMissing] with the lead if there is none.
 */
internal class FrontendToolWindowHostFollowContentsWhenFollowingClosure1x1(
  private val toolWindowId: String,
  private val host: FrontendToolWindowHost,
  private val whenMissing: (RdUserModel) -> Unit,
  private val lead: RdUserModel,
) : (RdActiveToolWindow?) -> Unit {
  override fun invoke(active: RdActiveToolWindow?) {
    if (active?.toolWindowId != toolWindowId) return

    val toolWindow = ToolWindowManager.getInstance(host.project).getToolWindow(toolWindowId)
                     ?: return

    val targetContent = toolWindow.contentManager.contents.find {
      ToolWindowContentTabNameProvider.getContentName(host.project, toolWindowId, it) == active.contentName
    }

    if (targetContent == null) {
      // Content is missing.
      whenMissing(lead)
      return
    }

    toolWindow.contentManager.setSelectedContent(targetContent)
  }
}
