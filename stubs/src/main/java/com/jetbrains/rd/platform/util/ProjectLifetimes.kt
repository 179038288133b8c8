// Stand-in for the host rd platform's project lifetime accessor: a lifetime that ends when the project is disposed.
@file:JvmName("ProjectLifetimesKt")
package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap

private val projectLifetimes = ConcurrentHashMap<Project, LifetimeDefinition>()

val Project.lifetime: Lifetime
  get() = projectLifetimes.computeIfAbsent(this) { LifetimeDefinition() }

/** Ends the lifetime of [project] (the platform does so when it disposes the project). */
fun terminateProjectLifetime(project: Project) {
  projectLifetimes.remove(project)?.terminate()
}
