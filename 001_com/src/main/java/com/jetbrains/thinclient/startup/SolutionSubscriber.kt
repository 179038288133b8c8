package com.jetbrains.thinclient.startup

import com.intellij.ide.impl.OpenProjectTask
import com.jetbrains.rd.ide.model.RdCodeWithMeProject
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.thinclient.connection.OpenProjectCoroutine

/** Opens the local project of one of the host's solutions; the opening is dropped if the solution goes away first. */
internal class SolutionSubscriber(private val owner: ProjectOpener, private val entry: Map.Entry<Int, Solution>) {
  suspend operator fun invoke() {
    val solution = entry.value
    val lifetime = owner.solutionLifetime(entry.key)
    val opening = lifetime.createNested()
    val path = owner.pathFor(solution)
    val configurer =
      ProjectOpenConfigurer(owner, RdCodeWithMeProject(entry.key.toString(), solution.name), solution, path, lifetime, opening)
    OpenProjectCoroutine(path, OpenProjectTask(configurer)).run()
  }
}
