package com.jetbrains.thinclient.startup

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import kotlinx.coroutines.flow.FlowCollector

/** Binds each unattended host session that starts to [project]. */
internal class SessionCollector(private val project: Project) : FlowCollector<UnattendedHostSession> {
  override suspend fun emit(value: UnattendedHostSession) {
    ThinClientUnattendedHostControlHost.getInstance().bindProject(project, value)
  }
}
