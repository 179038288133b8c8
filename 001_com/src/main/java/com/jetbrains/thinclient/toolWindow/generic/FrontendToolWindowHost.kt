package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.codeWithMe.users.getClientId
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.services.IdeBackend

/** Project service keeping the guest's tool windows in step with those of the user it follows. */
class FrontendToolWindowHost(val project: Project) {
  /** Tells [handler] of each change of the tool window that [client] has active, while [lifetime] lives. */
  fun adviceClientLocation(lifetime: Lifetime, client: String, handler: (RdActiveToolWindow?) -> Unit) {
    IdeBackend.getInstance(project).toolWindowModel.activeClients.advise(lifetime, FrontendToolWindowHostAdviceClientLocationClosure2(client, handler))
  }

  /**
   * While a lead is followed, selects in tool window [toolWindowId] the tab the lead has active there; [whenMissing] is told of a lead
   * whose tab is not open here.
   */
  fun followContentsWhenFollowing(lifetime: Lifetime, toolWindowId: String, whenMissing: (RdUserModel) -> Unit) {
    UserManager.getInstance(project).lead.view(lifetime) { leadLifetime, user ->
      val clientId = user?.getClientId() ?: return@view
      val lead = RdUserModel(user.name, clientId.value)
      adviceClientLocation(leadLifetime, lead.clientId, FrontendToolWindowHostFollowContentsWhenFollowingClosure1x1(toolWindowId, this, whenMissing, lead))
    }
  }

  /** Project listener: each tool window registered here follows the lead's tabs for as long as the project lives. */
  class Listener(private val project: Project) : ToolWindowManagerListener {
    override fun toolWindowsRegistered(ids: List<String>, toolWindowManager: ToolWindowManager) {
      for (id in ids) {
        getInstance(project).followContentsWhenFollowing(project.lifetime, id) { lead ->
          logger<FrontendToolWindowHost>().info("the tab ${lead.name} has active in $id is not open here")
        }
      }
    }
  }

  companion object {
    fun getInstance(project: Project): FrontendToolWindowHost = project.getService(FrontendToolWindowHost::class.java)
  }
}
