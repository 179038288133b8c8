package com.jetbrains.thinclient.actions

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.ProgressReporter
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Packs the client's log files into one zip file and uploads it; answers the upload's id. */
internal class ThinClientReportFeedbackServiceCollectLogsClosure2x1(
  private val scope: CoroutineScope,
  private val project: Project,
) : suspend (ProgressReporter) -> String {
  override suspend fun invoke(reporter: ProgressReporter): String {
    val zip = withContext(Dispatchers.IO) { packLogs(logDirectory()) }
    return ThinClientReportFeedbackServiceCollectLogsIdClosure2x1x1(zip.toFile()).invoke(scope)
  }

  companion object {
    /** The folder of the client's log files. */
    fun logDirectory(): Path = PathManager.getLogDir()

    fun packLogs(dir: Path): Path {
      val zip = Files.createTempFile("client-logs", ".zip")
      ZipOutputStream(Files.newOutputStream(zip)).use { out ->
        if (Files.isDirectory(dir)) {
          Files.walk(dir).use { paths ->
            paths.filter { Files.isRegularFile(it) }.sorted().forEach { file ->
              out.putNextEntry(ZipEntry(dir.relativize(file).toString().replace('\\', '/')))
              Files.copy(file, out)
              out.closeEntry()
            }
          }
        }
      }
      return zip
    }
  }
}
