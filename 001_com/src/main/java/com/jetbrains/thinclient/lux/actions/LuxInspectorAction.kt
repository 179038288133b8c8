package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

/** Internal action: opens the remote panels inspector on the remote windows the client shows. */
class LuxInspectorAction : AnAction() {
  override fun actionPerformed(e: AnActionEvent) {
    LuxInspectorDialog(e.project).show()
  }
}
