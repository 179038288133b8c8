/*
 * Wraps a flow collector and forwards every emitted value except M.d, which is silently dropped.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.v.M
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (value != M.d) collector.emit(value)
  }
}
