package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the shown status of the session window once it is shown; showing is done upstream, so each value is
 * taken as it comes and the collection lasts as long as the status flow.
 */
internal object StatusCollectors : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
  }
}
