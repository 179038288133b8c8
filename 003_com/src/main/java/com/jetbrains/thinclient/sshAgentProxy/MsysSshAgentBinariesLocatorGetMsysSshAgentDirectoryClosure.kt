/*
 * Runs a step on the IO dispatcher, unless the connector says to skip, by passing the target
 * directory and community root to a second callable.
 */
package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

/**
 * Implements a suspend function type, so an instance can be called like a lambda that takes a
 * CoroutineScope.
 */
internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(
  private val sshAgentTargetDir: Path,
  private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // When the connector flag is set, the directory work is skipped entirely
    if (IsolatedSshAgentConnector.shouldSkipWork()) return
    // withContext suspends the caller until the callable finishes, so invoke returns only after
    // that work is done and rethrows any exception it raises.
    withContext(
      Dispatchers.IO,
      MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(
        sshAgentTargetDir, buildDependenciesCommunityRoot
      )
    )
  }
}
