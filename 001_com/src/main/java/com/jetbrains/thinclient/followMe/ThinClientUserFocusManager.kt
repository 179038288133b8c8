/*
 * Connects this project's user focus to the protocol model: local focus changes are pushed into
 * the model, and jump requests arriving through it highlight the given focus. It also looks up the
 * lead user's active tool window in the backend tool window model.
 */
package com.jetbrains.thinclient.followMe

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.jetbrains.codeWithMe.model.userFocusModel
import com.jetbrains.rd.platform.codeWithMe.users.UserFocusManager
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.codeWithMe.users.getClientId
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.services.IdeBackend

class ThinClientUserFocusManager(project: Project) : UserFocusManager(project) {
    init {
        // Setup runs on the UI thread, bound to the service lifetime, so the flow and the
        // subscription both end when the service is disposed.
        serviceLifetime.launchOnUi {
            val userFocusModel = project.frontendProjectSession.protocolModel.userFocusModel

            @Suppress("UnstableApiUsage")
            currentFocus.flowInto(serviceLifetime, userFocusModel.currentFocus)
            userFocusModel.jumpTo.advise(serviceLifetime) {
                highlightFocus(it)
            }
        }
    }

    override fun getLeadActiveToolWindowId(): String? {
        // Each missing step gives null: no lead, a lead without a client id, or no active entry
        // for that client.
        val lead = UserManager.getInstance(project).lead.value ?: return null
        val clientId = lead.getClientId() ?: return null
        val activeClients = IdeBackend.getInstance(project).toolWindowModel.activeClients[clientId.value]
        return activeClients?.toolWindowId
    }
}
