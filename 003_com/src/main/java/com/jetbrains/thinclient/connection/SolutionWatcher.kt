/*
 * Follows the owner's solution model and launches one coroutine per entry. That coroutine prepares
 * and loads structure data through the thin client host, then registers a StructureViewModel under
 * the entry's path. It then starts the bridge, all tied to that entry's lifetime. An IOException
 * from prepare or load is logged and rethrown as ClientBootstrapException.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.util.coroutines.childScope
import com.jetbrains.rd.util.lifetime.Lifetime
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class SolutionWatcher(private val owner: JsonVisitor) {

  suspend fun CoroutineScope.watch(lifetime: Lifetime) {
    // A supervisor scope, so one solution's ClientBootstrapException does not cancel the other
    // solutions.
    val scope = childScope(supervisor = true)
    owner.solutionModel.solutions.view(lifetime) { solutionLifetime, entry ->
      scope.launchSolution(solutionLifetime, entry.key, entry.value)
    }
    // Suspends until the caller's scope is cancelled, while the per-solution work runs in child
    // coroutines.
    awaitCancellation()
  }

  private fun CoroutineScope.launchSolution(
    lifetime: Lifetime,
    path: String,
    solution: ThinClientHandle,
  ) = launch(start = CoroutineStart.UNDISPATCHED) {
    val (sessionId) = solution
    val scope = childScope(supervisor = true)

    lifetime.bracketIfAlive({ thinClientHostsCount.incrementAndGet() }, { thinClientHostsCount.decrementAndGet() }, {
      logger<SolutionWatcher>().debug("Preparing structure information for $path")
      val handle = try {
        owner.thinClientHost.prepare(sessionId)
      } catch (e: IOException) {
        failAndLog("Failed to prepare structure for $path", e)
      }
      logger<SolutionWatcher>().debug("Loading structure information for $path")
      val overview = try {
        // The lifetime may end while prepare runs; loading is then skipped and no view model is
        // created.
        if (lifetime.isAlive) {
          handle.load()
        }
        else {
          logger<SolutionWatcher>().debug("Skipping structure loading for $path as the lifetime is already dead")
          return@bracketIfAlive
        }
      } catch (e: IOException) {
        failAndLog("Failed to load structure information for $path", e)
      }

      logger<SolutionWatcher>().debug("Creating structure view model for $path")

      val structureViewModel = StructureViewModel(lifetime, owner.source, overview, handle, sessionId)
      owner.structureViews.add(path, structureViewModel)
      // Unregisters the view model when the solution's lifetime ends.
      lifetime.onTermination {
        owner.structureViews.remove(path)
      }

      lifetime.bracketIfAlive({
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
          owner.bridge.start(lifetime, path, sessionId)
        }
      }, {
        // Cancelling the per-solution scope stops the bridge coroutine.
        scope.cancel()
      }) {
        awaitCancellation()
      }
    })
  }

  companion object {
    /**
     * Returning Nothing lets the catch branches stand as expressions for handle and overview.
     */
    private fun failAndLog(message: String, error: Throwable): Nothing {
      logger<SolutionWatcher>().warn(message, error)
      throw ClientBootstrapException(message)
    }
  }
}
