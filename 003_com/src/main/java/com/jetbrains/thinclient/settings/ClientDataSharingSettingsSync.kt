/*
 * Sends the usage-statistics consent to the backend of every open project each time consent is
 * written. The flag is read on the calling thread. One deferred UI task then fires it on each
 * supporting project's synced settings model and skips the others.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.util.getApplication
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.connection.ProjectDataSharing

class ClientDataSharingSettingsSync : DataSharingSettingsChangeListener {
  private fun updateSendDataSettings() {
    val allowed = UsageStatisticsPersistenceComponent.getInstance().isAllowed

    // The projects are listed inside the deferred task, so a project opened after the read but
    // before the task runs still gets the value read when consent was written.
    getApplication().invokeLater {
      for (project in ProjectManagerEx.getInstanceEx().openProjects) {
        if (!ProjectDataSharing.isSupported(project)) {
          continue
        }

        IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(allowed)
      }
    }
  }

  override fun consentWritten() {
    updateSendDataSettings()
  }
}
