package com.jetbrains.thinclient.actions

import com.intellij.ide.feedback.FeedbackDescriptionProvider
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** Adds the client's logs to a feedback report: they are zipped and uploaded, and the description gives the upload's address. */
class ThinClientFeedbackDescriptionProvider : FeedbackDescriptionProvider {
  override suspend fun getDescription(project: Project?): String? {
    if (project == null) return null
    val file = withContext(Dispatchers.IO, ThinClientFeedbackDescriptionProviderGetDescriptionFileClosure(project))
    val uploadedLogsUrl = coroutineScope { ThinClientFeedbackDescriptionProviderGetDescriptionUploadedLogsUrlClosure(file)(this) }
    return "Client logs: $uploadedLogsUrl"
  }
}
