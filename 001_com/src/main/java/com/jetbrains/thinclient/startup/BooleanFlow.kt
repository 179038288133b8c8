/*
 * Presents any upstream flow as a Flow<Boolean> by wrapping each downstream collector in a
 * BooleanMapper.
 */
package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanMapper(collector))
    }
}
