/*
 * Forwards refresh and save events to the frontend app session as requests, gated by the shared
 * companion flag paramName. A null flag suppresses both the refresh request and the queued
 * settings request, and a missing session also sends nothing. beforeSave defers the settings
 * submission with invokeLater, so the flag is checked again when the queued block runs. When the
 * flag is already null at call time, beforeSave also installs an agreement array of five nulls.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.ide.coroutines.AgreementSource
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest

class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {

  override fun beforeRefresh() {
    if (FrontendSaveAndSyncHandlerListener.paramName === null) return

    getFrontendAppSessionOrNull()?.also {
      FrontendAsyncRequestExecutor.getInstance(it).submitRequest(FrontendRefreshRequest())
    }
  }

  override fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    // the settings request is sent later on the UI thread
    invokeLater {
      // Reads the flag again at run time, because it may have changed between queuing and
      // execution.
      if(FrontendSaveAndSyncHandlerListener.paramName === null) return@invokeLater
      getFrontendAppSessionOrNull()?.let { beforeSave(it, task, forceExecuteImmediately) }
    }
    if (FrontendSaveAndSyncHandlerListener.paramName === null) {
      AgreementSource.setAgreement(arrayOfNulls<AgreementSource>(5))
    }
  }

  /**
   * Copies the task's forceSavingAllSettings and the immediacy flag unchanged into the settings
   * request.
   */
  private fun beforeSave(session: ClientAppSession, task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
    FrontendAsyncRequestExecutor.getInstance(session).submitRequest(
      FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately)
    )
  }

  companion object {
    /**
     * Shared by all instances and written by FrontendSaveAllDocumentsListener. It starts non-null,
     * so requests are sent until it is set to null.
     */
    var paramName: String? = ""
  }
}
