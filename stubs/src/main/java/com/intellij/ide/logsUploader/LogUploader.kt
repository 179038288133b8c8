// Stand-in for the host platform's log uploader: it has no upload service here, so an upload fails.
package com.intellij.ide.logsUploader

import java.io.IOException
import java.nio.file.Path

object LogUploader {
  /** Uploads [file] and answers the id of the upload. */
  suspend fun uploadFile(file: Path): String = throw IOException("no upload service for $file")
}
