package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.FlowCollector

/** Passes each value on as whether it is `true`. */
internal class BooleanMapper(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    downstream.emit(value == true)
  }
}
