/*
 * At project startup, sends the current usage-statistics consent to the backend's synced settings,
 * but only when data sharing is allowed for that project. The consent is read right away, then
 * fired on the UI thread within the project's lifetime.
 */
package com.jetbrains.thinclient.settings

import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.startup.StartupActivity
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.startup.ClientLog

internal class ClientDataSharingInitialSync : StartupActivity.DumbAware {
  override fun runActivity(project: Project) {
    if (!ClientLog.isDataSharingAllowed(project)) return
    // Captured before launching, so the value sent is the one at startup.
    val sendAllowed = UsageStatisticsPersistenceComponent.getInstance().isAllowed
    // Scoped to the project's lifetime.
    project.lifetime.launchOnUi {
      IdeBackend.getInstance(project).protocol.syncedSettingsModel.dataSharingEnabled.fire(sendAllowed)
    }
  }
}
