/*
 * Suspendable function object that uploads a given file as support information and returns the
 * resulting URI, bridging coroutine code to the indicator-based upload API.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.progress.ProgressManager
import com.intellij.openapi.progress.coroutineToIndicator
import com.intellij.platform.util.progress.withRawProgressReporter
import com.jetbrains.rd.platform.diagnostics.SupportInformationUploader
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope

class ThinClientFeedbackDescriptionProviderGetDescriptionUploadedLogsUrlClosure(private val file: File) : suspend (CoroutineScope) -> URI {
  override suspend fun invoke(scope: CoroutineScope): URI {
    return withRawProgressReporter<URI> {
      coroutineToIndicator<URI> {
        // coroutineToIndicator installs an indicator for this block, which reports through the raw
        // progress reporter opened by withRawProgressReporter.
        val indicator = ProgressManager.getGlobalProgressIndicator()
        SupportInformationUploader.uploadFile(file, file.name, indicator)
      }
    }
  }
}
