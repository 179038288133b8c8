/*
 * Turns the IDE's save and refresh notifications into requests submitted to the frontend app
 * session's asynchronous request executor. beforeSave defers the session lookup and submission
 * through invokeLater, while beforeRefresh does both at once on the calling thread. When no
 * frontend session exists, neither method sends anything.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler.SaveTask
import com.intellij.ide.SaveAndSyncHandlerListener
import com.intellij.openapi.application.invokeLater
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.getFrontendAppSessionOrNull
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest

class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {
  override fun beforeSave(task: SaveTask, forceExecuteImmediately: Boolean) {
    // The session is looked up only when the deferred block runs, not when the notification
    // arrives, so a session that has gone away by then gets no request.
    invokeLater {
      getFrontendAppSessionOrNull()?.let { session ->
        beforeSave(session, task, forceExecuteImmediately)
      }
    }
  }

  private fun beforeSave(session: ClientAppSession, task: SaveTask, forceExecuteImmediately: Boolean) {
    val executor = FrontendAsyncRequestExecutor.getInstance(session)
    // Both save flags pass through unchanged, in this order: the task's force-saving-all-settings
    // flag first, then forceExecuteImmediately.
    val request = FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately)
    executor.submitRequest(request)
  }

  override fun beforeRefresh() {
    getFrontendAppSessionOrNull()?.let { session ->
      val executor = FrontendAsyncRequestExecutor.getInstance(session)
      val request = FrontendRefreshRequest()
      executor.submitRequest(request)
    }
  }
}
