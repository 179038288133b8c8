/*
 * Pushes the client's usage-statistics consent to the backend once per project at startup, but
 * only for projects that support data sharing. The flag is read on the calling coroutine, then
 * fired on the backend's synced settings model from the UI thread.
 */
package com.jetbrains.thinclient.settings

import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.connection.ProjectDataSharing

class ClientDataSharingInitialSync : ProjectActivity {
  override suspend fun execute(project: Project) {
    if (!ProjectDataSharing.isSupported(project)) {
      return
    }

    val sendAllowed = UsageStatisticsPersistenceComponent.getInstance().isAllowed

    // The launch is tied to the project lifetime and fires the value captured above.
    project.lifetime.launchOnUi { IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(sendAllowed) }
  }
}
