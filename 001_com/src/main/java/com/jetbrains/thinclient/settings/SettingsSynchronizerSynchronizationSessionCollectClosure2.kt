/*
 * Runs the stored action once for each sync signal a session emits, ignoring the value.
 */
package com.jetbrains.thinclient.settings

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsSynchronizerSynchronizationSessionCollectClosure2(private val action: suspend () -> Unit) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    action()
  }
}
