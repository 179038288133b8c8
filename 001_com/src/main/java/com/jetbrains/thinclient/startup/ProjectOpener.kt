package com.jetbrains.thinclient.startup

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.codeWithMe.model.CodeWithMeHostModel
import com.jetbrains.codeWithMe.model.codeWithMeHostModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.RdCodeWithMeProject
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens a local project for each solution the host shares in the host model of [protocol], under [projectsDir], and
 * keeps track of them: a solution lives until the host removes it or [lifetime] ends.
 */
class ProjectOpener(private val protocol: IProtocol, private val lifetime: Lifetime, private val projectsDir: Path) {
  val hostModel: CodeWithMeHostModel = protocol.codeWithMeHostModel
  private val solutionLifetimes = ConcurrentHashMap<Int, Lifetime>()
  private val projects = ConcurrentHashMap<String, Project>()

  init {
    hostModel.solutions.view(lifetime) { solutionLifetime, entry ->
      solutionLifetimes[entry.key] = solutionLifetime
      solutionLifetime.onTermination { solutionLifetimes.remove(entry.key, solutionLifetime) }
    }
  }

  /** The lifetime of the host's solution [id]; an ended one when the host no longer shares it. */
  fun solutionLifetime(id: Int): Lifetime = solutionLifetimes[id] ?: lifetime.createNested().also { it.terminate() }

  /** The name the local project gets. */
  fun resolveName(project: RdCodeWithMeProject): String = project.name

  fun pathFor(solution: Solution): Path = projectsDir.resolve(solution.name)

  /**
   * Remembers [ideProject] as the local project of [solution], with its backend connection, while [lifetime] lives;
   * when it ends, the project closes.
   */
  fun bind(ideProject: Project, solution: Solution, lifetime: Lifetime) {
    projects[solution.name] = ideProject
    IdeBackend.attach(ideProject, protocol)
    lifetime.onTermination {
      projects.remove(solution.name, ideProject)
      IdeBackend.detach(ideProject)
      ProjectManager.getInstance().closeAndDispose(ideProject)
    }
  }

  fun projectOf(solution: Solution): Project? = projects[solution.name]

  companion object {
    /**
     * Starts following the solutions the host of [connection] shares, for as long as the connection lasts: the
     * solutions observer runs in the caller's scope (which cancels it when the connection is done) and opens each.
     */
    suspend fun open(connection: ClientConnection): ProjectOpener {
      val projectsDir = Path.of(System.getProperty("java.io.tmpdir"), "thin-client-projects")
      val opener = ProjectOpener(connection.protocol, connection.lifetime, projectsDir)
      CoroutineScope(currentCoroutineContext()).launch { SolutionsObserver(opener)(this, connection.lifetime) }
      return opener
    }
  }
}
