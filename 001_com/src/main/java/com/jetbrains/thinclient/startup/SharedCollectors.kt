package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the UI flag of a session while it is set; the flag is acted on upstream, so each value is taken as it comes
 * and the collection lasts as long as the flag's flow.
 */
internal object SharedCollectors : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
  }
}
