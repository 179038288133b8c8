package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.intellij.build.dependencies.BuildDependenciesCommunityRoot

/** Copies the MSYS ssh-agent binaries from the community root's dependencies into the target directory. */
internal class MsysSshAgentBinariesLocatorGetMsysSshAgentDirectoryClosure1x1(
  private val sshAgentTargetDir: Path,
  private val buildDependenciesCommunityRoot: BuildDependenciesCommunityRoot,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val source = buildDependenciesCommunityRoot.communityRoot.resolve(BINARIES_DIR)
    if (!Files.isDirectory(source)) return
    Files.createDirectories(sshAgentTargetDir)
    Files.newDirectoryStream(source).use { files ->
      for (file in files) {
        if (Files.isRegularFile(file)) Files.copy(file, sshAgentTargetDir.resolve(file.fileName), StandardCopyOption.REPLACE_EXISTING)
      }
    }
  }

  companion object {
    /** Where the binaries are under the community root. */
    const val BINARIES_DIR: String = "build/dependencies/msys-ssh-agent"
  }
}
