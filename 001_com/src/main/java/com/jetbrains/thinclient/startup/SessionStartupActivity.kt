/*
 * Project startup hook that creates the protocol binder, then runs controller setup on the EDT;
 * collectSessions separately feeds the host's non-null sessions to a collector.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

internal class SessionStartupActivity : ProjectActivity {

    override suspend fun execute(project: Project) {
        // the project is told when the session's "minutes left" warning is to be shown
        ProjectProtocolBinder(project)
        // Setup runs on the UI thread, and only after the binder has been created.
        withContext(Dispatchers.EDT) {
            ControllerSetup(project, this@SessionStartupActivity).run()
        }
    }

    internal suspend fun collectSessions(project: Project) {
        // Null sessions are skipped, and this call suspends for as long as the flow keeps
        // emitting.
        ThinClientUnattendedHostControlHost.getInstance().sessionFlow.filterNotNull().collect(SessionCollector(project))
    }
}
