/*
 * Runs when a project opens and refreshes two thin-client status bar widgets on the EDT. It first
 * checks that the project's frame has a status bar, then asks StatusBarWidgetsManager to update
 * the widgets for the write-locks indicator factory and the connection status factory.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.components.service
import com.intellij.openapi.wm.WindowManager
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.jetbrains.thinclient.connection.ThinClientStatusWidgetFactory
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWidgetsProjectActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    // With any() modality the update is not held back while a modal dialog is open.
    val modality = ModalityState.any()
    withContext(Dispatchers.EDT + modality.asContextElement()) {
      // A project may have no status bar yet, for example when no frame exists; in that case
      // nothing is updated.
      if (WindowManager.getInstance().getStatusBar(project) != null) {
        project.service<StatusBarWidgetsManager>().let {
          it.updateWidget(ThinClientWriteLocksIndicatorFactory::class.java)
          it.updateWidget(ThinClientStatusWidgetFactory::class.java)
        }
      }
    }
  }
}
