package com.jetbrains.thinclient.startup

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdCodeWithMeProject
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.platform.setRdProjectId
import com.jetbrains.rd.util.lifetime.Lifetime
import java.nio.file.Path

/** Binds the new local project to the host's solution, under the host project's id, before it is initialized. */
internal class ProjectInitHook(
  private val solution: Solution,
  private val opener: ProjectOpener,
  private val path: Path,
  private val project: RdCodeWithMeProject,
  private val lifetime: Lifetime,
) : (Project) -> Unit {
  override fun invoke(ideProject: Project) {
    ideProject.setRdProjectId(project.projectId)
    opener.bind(ideProject, solution, lifetime)
  }
}
