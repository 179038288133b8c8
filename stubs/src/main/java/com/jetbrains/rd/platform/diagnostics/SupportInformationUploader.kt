// Stand-in for the host platform's upload of support files: copies the file to the upload folder set by a setting.
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.progress.ProgressIndicator
import java.io.File
import java.net.URI

object SupportInformationUploader {
  /** Copies [file] under [name] to the folder named by the system property `support.upload.dir` and returns its URI. */
  fun uploadFile(file: File, name: String, indicator: ProgressIndicator?): URI {
    val dir = File(System.getProperty("support.upload.dir") ?: throw IllegalStateException("no upload folder set (support.upload.dir)"))
    indicator?.text = name
    val target = File(dir, name)
    file.copyTo(target, overwrite = true)
    indicator?.fraction = 1.0
    return target.toURI()
  }
}
