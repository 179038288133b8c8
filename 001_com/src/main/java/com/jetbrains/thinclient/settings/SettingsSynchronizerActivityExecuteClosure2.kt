/*
 * Copies the project's reader mode setting into the frontend session's doc render model as a
 * suspend block. It writes the current value once, then hands later updates to the activity
 * through a sync callback.
 */
package com.jetbrains.thinclient.settings

import com.intellij.codeInsight.actions.ReaderModeSettings
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.getDocRenderModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import kotlinx.coroutines.CoroutineScope

internal class SettingsSynchronizerActivityExecuteClosure2(
  private val project: Project,
  private val activity: SettingsSynchronizer.Activity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The doc render model is reached through the frontend session's protocol model, so that
    // session must already exist when this block runs.
    val projectSession = project.getFrontendProjectSession()
    val docRenderModel = projectSession.getProtocolModel().getDocRenderModel()

    // Push the current reader mode state, then refresh it after every sync while the project lives
    val readerModeEnabled = ReaderModeSettings.getInstance(project).enabled
    docRenderModel.readerModeEnabled.set(readerModeEnabled)

    val syncJob = SettingsSynchronizer.getInstance().onSync {
      activity.updateReaderModeSettings(project, docRenderModel)
    }
    // Cancelling the job returned by onSync when the project lifetime ends stops the callback from
    // updating a model whose project has gone away.
    project.lifetime.onTermination { syncJob.cancel() }
  }
}
