package com.jetbrains.thinclient.startup

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** Lets the project open only while its opening is still wanted (the host has not removed the solution). */
internal class ProjectOpenHook(private val opener: ProjectOpener, private val opening: LifetimeDefinition) : suspend (Project) -> Boolean {
  override suspend fun invoke(ideProject: Project): Boolean = opening.isAlive
}
