package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs the client's log folder (system property `idea.log.path`) and the log providers' files into one zip file for a support request. */
class CodeWithMeClientCollectZippedLogsAction : AnAction() {
  /** Zips every file of the log folder into a new temporary file (its callers ask for [allFiles]). */
  fun collectLogs(project: Project?, allFiles: Boolean): File {
    val logDir = File(System.getProperty("idea.log.path") ?: throw IllegalStateException("idea.log.path is not set"))
    val zip = File.createTempFile("client-logs-" + (project?.name ?: "app") + "-", ".zip")
    ZipOutputStream(zip.outputStream()).use { out ->
      logDir.walkTopDown()
        .filter { it.isFile }
        .forEach { file ->
          out.putNextEntry(ZipEntry(file.relativeTo(logDir).invariantSeparatorsPath))
          file.inputStream().use { it.copyTo(out) }
          out.closeEntry()
        }
      // and the files the registered log providers add for the project
      if (project != null) {
        for (file in LogProvider.EP.extensionList.flatMap { it.getAdditionalLogFiles(project) }) {
          out.putNextEntry(ZipEntry(file.fileName.toString()))
          Files.copy(file, out)
          out.closeEntry()
        }
      }
    }
    return zip
  }

  override fun actionPerformed(e: AnActionEvent) {
    val zip = collectLogs(e.project, true)
    logger<CodeWithMeClientCollectZippedLogsAction>().info("Logs collected in " + zip.path)
  }
}
