/*
 * Opens the completion latency report dialog for the event's project, and does nothing when the
 * service is disabled or no project is available.
 */
package com.jetbrains.thinclient.internal

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys

class ThinClientCompletionLatencyReportAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    if (!ThinClientCompletionLatencyListenerService.isEnabled()) return
    val project = e.getData(CommonDataKeys.PROJECT) ?: return
    val dialog = ThinClientCompletionLatencyReportDialog(project)
    dialog.show()
  }
}
