// Stand-in for the host platform's extension: gives files to add to the logs a user collects.
package com.intellij.ide.logsUploader

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import java.nio.file.Path

interface LogProvider {
  fun getAdditionalLogFiles(project: Project): List<Path>

  companion object {
    @JvmField
    val EP: ExtensionPointName<LogProvider> = ExtensionPointName("com.intellij.logProvider")
  }
}
