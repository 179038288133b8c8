package com.jetbrains.thinclient.startup

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeHostModel
import com.jetbrains.rd.ide.model.RdCodeWithMeProject
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap

/**
 * Opens a local project for each solution the host shares in [hostModel], under [projectsDir], and keeps track of
 * them: a solution lives until the host removes it or [lifetime] ends.
 */
class ProjectOpener(val hostModel: CodeWithMeHostModel, private val lifetime: Lifetime, private val projectsDir: Path) {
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

  /** Remembers [ideProject] as the local project of [solution] for as long as [lifetime] lives. */
  fun bind(ideProject: Project, solution: Solution, lifetime: Lifetime) {
    projects[solution.name] = ideProject
    lifetime.onTermination { projects.remove(solution.name, ideProject) }
  }

  fun projectOf(solution: Solution): Project? = projects[solution.name]

  companion object {
    /** Starts following the solutions the host of [connection] shares, for as long as the connection lasts. */
    fun open(connection: ClientConnection): ProjectOpener =
      ProjectOpener(connection.hostModel, connection.lifetime, Path.of(System.getProperty("java.io.tmpdir"), "thin-client-projects"))
  }
}
