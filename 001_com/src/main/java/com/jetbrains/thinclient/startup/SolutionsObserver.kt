/*
 * Watches the host model's solutions for the host lifetime, passing each one to a new
 * SolutionViewer in a shared child scope, then suspends until cancelled.
 */
package com.jetbrains.thinclient.startup

import com.intellij.util.childScope
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

internal class SolutionsObserver(private val projectOpener: ProjectOpener) {
  suspend operator fun invoke(hostScope: CoroutineScope, hostLifetime: Lifetime) {
    // The supervisor means one viewer's failure does not cancel the other viewers.
    val observerScope = hostScope.childScope(
      supervisor = true,
    )
    projectOpener.hostModel.solutions.view(hostLifetime) { _, solution ->
      SolutionViewer(observerScope, projectOpener).process(solution)
    }

    // Suspend until the coroutine is cancelled.
    awaitCancellation()
  }
}
