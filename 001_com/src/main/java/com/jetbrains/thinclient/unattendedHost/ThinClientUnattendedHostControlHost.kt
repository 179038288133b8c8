package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rdclient.protocol.ProtocolExtensionListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Application service holding the session of the unattended host the client is connected to (at most one), and the
 * projects that session serves.
 */
class ThinClientUnattendedHostControlHost {
  companion object {
    fun getInstance(): ThinClientUnattendedHostControlHost =
      ApplicationManager.getApplication().getService(ThinClientUnattendedHostControlHost::class.java)
  }

  val sessionProperty: Property<UnattendedHostSession?> = Property(null)

  private val sessions = MutableStateFlow<UnattendedHostSession?>(null)

  /** The current session as a flow: null while there is none. */
  val sessionFlow: StateFlow<UnattendedHostSession?> get() = sessions

  private val projectSessions = ConcurrentHashMap<Project, UnattendedHostSession>()

  init {
    sessionProperty.advise(Lifetime.Eternal) { sessions.value = it }
  }

  /** Remembers that [project] is served by [session] until the session ends. */
  fun bindProject(project: Project, session: UnattendedHostSession) {
    projectSessions[project] = session
    session.lifetime.onTermination { projectSessions.remove(project, session) }
  }

  fun sessionFor(project: Project): UnattendedHostSession? = projectSessions[project]

  /** Told when the host creates its unattended-host control model: the model's session becomes this host's session. */
  class Listener : ProtocolExtensionListener<CodeWithMeUnattendedHostControlModel> {
    override fun extensionCreated(lifetime: Lifetime, session: ClientAppSession, model: CodeWithMeUnattendedHostControlModel) {
      ThinClientUnattendedHostControlHostListenerExtensionCreatedClosure(getInstance(), lifetime, model, session)()
    }
  }
}
