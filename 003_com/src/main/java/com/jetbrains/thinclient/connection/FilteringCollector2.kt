package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector2<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Only values other than NOT_TERMINATED are passed downstream
    val terminated = value != EmissionState.NOT_TERMINATED
    if (!terminated) return
    downstream.emit(value)
  }
}
