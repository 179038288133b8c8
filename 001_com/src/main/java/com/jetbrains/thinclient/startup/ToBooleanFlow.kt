package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.Flow

/** This flow's values as booleans (`true` only for `true`), of which only the `true` ones are passed on. */
internal fun Flow<*>.toBooleanFlow(): Flow<Boolean> = BooleanFlowWrapper(BooleanFlow(this))
