package com.jetbrains.thinclient.startup

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.project.Project

/** Facts about the client side of a session (also the category of the startup log). */
object ClientLog {
  /** Whether [project] is shown by this process as the thin client of a remote session, not opened locally. */
  fun isThinClient(project: Project): Boolean = ClientSessionsUtil.getCurrentSession(project).type != ClientType.LOCAL
}
