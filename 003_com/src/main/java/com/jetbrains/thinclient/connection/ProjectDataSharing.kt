package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.rdclient.services.IdeBackend

/** Whether the data-sharing consent of the client can be synced to the host for a project. */
object ProjectDataSharing {
  /** True for a real project that is connected to a backend. */
  fun isSupported(project: Project): Boolean {
    if (project.isDefault || project.isDisposed) return false
    return runCatching { IdeBackend.getInstance(project) }.isSuccess
  }
}
