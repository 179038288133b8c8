package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/** An event source of a client connection: a flow of its values. */
class ClientEvent(private val values: Flow<Any?>) {
  companion object {
    /** The dispatcher the connection's events are handled on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    fun getFlow(source: ClientEvent): Flow<Any?> = source.values
  }
}
