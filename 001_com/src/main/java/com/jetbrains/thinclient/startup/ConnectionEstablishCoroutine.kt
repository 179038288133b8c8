package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.impl.EditorImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

internal class ConnectionEstablishCoroutine(
  private val connection: ConnectionContext,
  private val session: ClientConnection
) {
  suspend fun invokeSuspend() {
    showSessionHeaders(currentCoroutineContext().job)
    connection.onConnectionEstablished()
    ProjectOpener.Companion.open(session)
  }

  /** The open editors show the client session's header until [sessionWork] (the work of this connection) ends. */
  private fun showSessionHeaders(sessionWork: Job) {
    val applySession = EditorSessionLambda(HeaderComponents, ClientSessionsUtil.getCurrentSession(ApplicationManager.getApplication()))
    for (editor in EditorFactory.getInstance().allEditors) {
      applySession(editor)
      if (editor is EditorImpl) sessionWork.invokeOnCompletion(EditorHeaderReset(editor))
    }
  }
}
