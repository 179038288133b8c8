package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.application.PathManager
import kotlinx.coroutines.runBlocking
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot
import java.nio.file.Path

/** Where the ssh-agent binaries of the isolated agent are: copied from the installation into the system folder on first use. */
internal object MsysSshAgentBinariesLocator {
  /** The folder below the system folder that holds the binaries. */
  const val TARGET_DIR: String = "msys-ssh-agent"

  fun getMsysSshAgentDirectory(): Path {
    val target = PathManager.getSystemDir().resolve(TARGET_DIR)
    runBlocking(block = MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure(target, BuildDependenciesCommunityRoot(Path.of(PathManager.getHomePath()))))
    return target
  }
}
