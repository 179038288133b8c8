/*
 * A suspend block that keeps a synchronization session syncing at a fixed pause.
 */
package com.jetbrains.thinclient.settings

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class SettingsSynchronizerClosure1x1 : suspend (SettingsSynchronizer.SynchronizationSession?) -> Unit {
  override suspend fun invoke(session: SettingsSynchronizer.SynchronizationSession?) {
    // A null session ends the block at once, so sync is never attempted.
    if (session == null) return
    // Repeat the synchronization every two seconds until cancelled
    while (true) {
      session.sync()
      delay(2.seconds)
    }
  }
}
