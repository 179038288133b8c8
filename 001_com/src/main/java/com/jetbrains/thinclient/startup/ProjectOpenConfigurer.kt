/*
 * Configures an OpenProjectTaskBuilder to open the given project as new, without the default
 * project template, naming it via the opener and attaching init and open hooks.
 */
package com.jetbrains.thinclient.startup

import com.intellij.ide.impl.OpenProjectTaskBuilder
import com.jetbrains.rd.ide.model.RdCodeWithMeProject
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.welcomeScreen.ThinClientWelcomeManager
import java.nio.file.Path

internal class ProjectOpenConfigurer(
  private val opener: ProjectOpener,
  private val project: RdCodeWithMeProject,
  private val solution: Solution,
  private val path: Path,
  private val lifetime: Lifetime,
  private val lifetimeDefinition: LifetimeDefinition,
) : (OpenProjectTaskBuilder) -> Unit {
  fun configure(builder: OpenProjectTaskBuilder) = with(builder) {
    opener.resolveName(project).let { projectName = it }
    isNewProject = true
    useDefaultProjectAsTemplate = false
    showWelcomeScreen = ThinClientWelcomeManager.shouldShowWelcomeFrame
    // beforeInit receives the solution, path, project and Lifetime; beforeOpen receives only the
    // opener and the LifetimeDefinition.
    beforeInit = ProjectInitHook(solution, opener, path, project, lifetime)
    beforeOpen = ProjectOpenHook(opener, lifetimeDefinition)
  }

  /**
   * Lets an instance stand in for a builder lambda.
   */
  override fun invoke(builder: OpenProjectTaskBuilder) = configure(builder)
}
