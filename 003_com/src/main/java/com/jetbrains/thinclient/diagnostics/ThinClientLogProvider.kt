/*
 * Supplies the log uploader with a file of the host's log fingerprints. The method blocks
 * cancellably while the closure waits up to ten seconds for the diagnostics service, then writes
 * the result to a temporary file, or adds nothing on timeout.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import java.nio.file.Files
import java.nio.file.Path

private val LOG = Logger.getInstance(ThinClientLogProvider::class.java)

/** Adds to the client's collected logs the fingerprints of the host's log files, one "name fingerprint" line each. */
class ThinClientLogProvider : LogProvider {
  override fun getAdditionalLogFiles(project: Project): List<Path> {
    val fingerprints = runBlockingCancellable { ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(project).invoke(this) }
    // Null means the ten-second timeout expired.
    if (fingerprints == null) {
      LOG.warn("The host's log fingerprints did not come in time")
      return emptyList()
    }
    // Each call creates a separate temporary file.
    val file = Files.createTempFile("host-log-fingerprints", ".txt")
    Files.write(file, fingerprints.fingerprints.map { (name, fingerprint) -> "$name $fingerprint" })
    return listOf(file)
  }
}
