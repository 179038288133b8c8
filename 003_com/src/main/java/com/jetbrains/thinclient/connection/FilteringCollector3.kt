package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the values that are true.
class FilteringCollector3<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
