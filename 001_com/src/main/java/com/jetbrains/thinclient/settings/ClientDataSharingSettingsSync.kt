/*
 * Reacts to data-sharing consent being written by sending the new usage-statistics consent to the
 * backends of open projects. The value is read when notified, then sent later on the UI thread.
 * Projects are visited in order, and the pass stops at the first project where data sharing is not
 * allowed.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.startup.ClientLog

internal class ClientDataSharingSettingsSync : DataSharingSettingsChangeListener {
  override fun consentWritten() = updateSendDataSettings()

  private fun updateSendDataSettings() {
    // Read once and reused for every project notified in this pass.
    val allowed = UsageStatisticsPersistenceComponent.getInstance().isAllowed
    application.invokeLater {
      for (project in ProjectManagerEx.getInstanceEx().openProjects) {
        if (ClientLog.isDataSharingAllowed(project)) {
          IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(allowed)
        }
        else {
          break
        }
      }
    }
  }
}
