// Stand-in for the host client framework's class: the backend connection of a project, with its protocol.
package com.jetbrains.rdclient.services

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

class IdeBackend(val protocol: IProtocol) {
  /** The clients' active tool windows, as the host shares them. */
  val toolWindowModel: com.jetbrains.rd.ide.model.ToolWindowModel = com.jetbrains.rd.ide.model.ToolWindowModel()

  companion object {
    private val backends = ConcurrentHashMap<Project, IdeBackend>()

    @JvmStatic
    fun getInstance(project: Project): IdeBackend =
      backends[project] ?: throw IllegalStateException("project ${project.name} has no backend connection")

    /** Binds [project] to the backend reached through [protocol] (done by the client when the project opens). */
    @JvmStatic
    fun attach(project: Project, protocol: IProtocol): IdeBackend = IdeBackend(protocol).also { backends[project] = it }

    /** Unbinds [project] from its backend (done by the client when the project's solution goes away). */
    @JvmStatic
    fun detach(project: Project) {
      backends.remove(project)
    }
  }
}
