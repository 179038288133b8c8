package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

/** Feeds [downstream] true for each upstream value that is an exception, false for any other value. */
class ErrorFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) = downstream.emit(value is Throwable)
}
