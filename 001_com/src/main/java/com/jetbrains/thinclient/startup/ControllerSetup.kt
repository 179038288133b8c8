package com.jetbrains.thinclient.startup

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.project.Project

/**
 * Collects the sessions for [project] through [SessionStartupActivity.collectSessions],
 * but only when the current client session is the controller.
 */
internal class ControllerSetup(private val project: Project, private val activity: SessionStartupActivity) {
    suspend fun run() {
        if (ClientSessionsUtil.getCurrentSession(project).type != ClientType.CONTROLLER) return

        activity.collectSessions(project)
    }
}
