package com.jetbrains.thinclient.settings

import com.jetbrains.rd.ide.model.MatchCase
import com.jetbrains.rd.ide.model.editorSettingsModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val unsupportedOperationMessage = ""

private fun Int.toMatchCase(): MatchCase {
  return when (this) {
    1 -> MatchCase.ALL
    2 -> MatchCase.NONE
    3 -> MatchCase.FIRST_LETTER
    else -> throw UnsupportedOperationException("$unsupportedOperationMessage$this")
  }
}

/**
 * Keeps the client's settings in step with the host: while a synchronization session is open, it is synced every
 * two seconds and each sync runs the actions registered with [onSync].
 */
class SettingsSynchronizer(private val scope: kotlinx.coroutines.CoroutineScope) {
  companion object {
    val logger: com.intellij.openapi.diagnostic.Logger = com.intellij.openapi.diagnostic.Logger.getInstance(SettingsSynchronizer::class.java)

    fun getInstance(): SettingsSynchronizer =
      com.intellij.openapi.application.ApplicationManager.getApplication().getService(SettingsSynchronizer::class.java)
  }

  /** Startup activity: shares the project's reader mode with the host now and after every sync. */
  class Activity : com.intellij.openapi.startup.ProjectActivity {
    override suspend fun execute(project: com.intellij.openapi.project.Project) {
      kotlinx.coroutines.coroutineScope { SettingsSynchronizerActivityExecuteClosure2(project, this@Activity)(this) }
    }

    fun updateReaderModeSettings(project: com.intellij.openapi.project.Project, docRenderModel: com.jetbrains.rd.ide.model.DocRenderModel) {
      docRenderModel.readerModeEnabled.set(com.intellij.codeInsight.actions.ReaderModeSettings.getInstance(project).enabled)
    }
  }

  /** Protocol initializer: while a connection to the host lives, the host's breadcrumbs settings (shown, above the text) are applied here. */
  class Listener : com.jetbrains.rdclient.protocol.FrontendProtocolInitializer {
    override fun initialize(protocol: com.jetbrains.rd.framework.IProtocol) {
      val editorSettings = protocol.editorSettingsModel
      editorSettings.breadcrumbsShown.advise(protocol.lifetime, SettingsSynchronizerListenerInitializeClosure1x3)
      editorSettings.breadcrumbsAbove.advise(protocol.lifetime, SettingsSynchronizerListenerInitializeClosure1x4)
    }
  }

  /** One connection to the host during which settings are synchronized; [sync] tells every collector. */
  class SynchronizationSession {
    private val syncs = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(
      extraBufferCapacity = 1, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

    fun sync() {
      syncs.tryEmit(Unit)
    }

    suspend fun collect(action: suspend () -> Unit) {
      syncs.collect(SettingsSynchronizerSynchronizationSessionCollectClosure2(action))
    }
  }

  private val session = kotlinx.coroutines.flow.MutableStateFlow<SynchronizationSession?>(null)

  init {
    scope.launch { session.collectLatest(SettingsSynchronizerClosure1x1()) }
  }

  /** Opens a new session (ending the previous one). */
  fun startSession(): SynchronizationSession = SynchronizationSession().also { session.value = it }

  fun stopSession() {
    session.value = null
  }

  /** Runs [action] on every sync of the current session and of the sessions opened later. */
  fun onSync(action: suspend () -> Unit): kotlinx.coroutines.Job =
    scope.launch { session.collectLatest(SettingsSynchronizerOnSyncClosure2(action)) }
}
