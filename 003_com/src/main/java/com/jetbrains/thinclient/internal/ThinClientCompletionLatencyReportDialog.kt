package com.jetbrains.thinclient.internal

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

/** Shows the completion latencies measured so far. */
class ThinClientCompletionLatencyReportDialog(private val project: Project) {
  /** The report text: count, mean, median and maximum in milliseconds. */
  fun reportText(): String {
    val values = ThinClientCompletionLatencyListenerService.getInstance().measuredLatencies.sorted()
    if (values.isEmpty()) return "No completion latencies measured in ${project.name}"
    return "Completion latencies in ${project.name}: count ${values.size}, mean ${values.average().toLong()} ms, " +
           "median ${values[values.size / 2]} ms, max ${values.last()} ms"
  }

  fun show() {
    Messages.showInfoMessage(reportText(), "Completion Latency")
  }
}
