/*
 * At project startup, if an unattended host session exists, runs a closure built from the project
 * on the EDT; otherwise it does nothing.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateWidgetsProjectActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    val session = UnattendedHostSession.getInstance()
    if (session != null) {
      // ModalityState.any() lets the closure run even while a modal dialog is open, instead of
      // waiting for the dialog to close.
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement(), UpdateWidgetsProjectActivityExecuteClosure2(project))
    }
  }
}
