package com.jetbrains.thinclient.settings

import com.intellij.openapi.diagnostic.getOrLogException

internal class SettingsSynchronizerOnSyncClosure2(private val action: suspend () -> Unit) :
  suspend (SettingsSynchronizer.SynchronizationSession?) -> Unit {
  // Runs the action on every sync event of the session; failures are logged, not propagated.
  override suspend fun invoke(session: SettingsSynchronizer.SynchronizationSession?) {
    if (session == null) return
    session.collect {
      runCatching { action() }.getOrLogException(SettingsSynchronizer.logger)
    }
  }
}
