/*
 * Forwards each emitted value to the delegate collector only when that value is true.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector<T>(private val delegate: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // only true values are passed on
        if (!(value as Boolean)) return
        delegate.emit(value)
    }
}
