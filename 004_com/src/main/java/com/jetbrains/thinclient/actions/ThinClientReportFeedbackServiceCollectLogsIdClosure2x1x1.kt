/*
 * Suspend function object that uploads the held file by its path through LogUploader and returns
 * the resulting string.
 */
package com.jetbrains.thinclient.actions

import com.intellij.ide.logsUploader.LogUploader
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class ThinClientReportFeedbackServiceCollectLogsIdClosure2x1x1(private val file: File) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String = LogUploader.uploadFile(file.toPath())
}
