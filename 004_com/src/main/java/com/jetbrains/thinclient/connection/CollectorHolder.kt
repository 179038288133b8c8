package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

/** The shared collector of the connection's events: it keeps the last value. */
object CollectorHolder {
  @Volatile
  var last: Any? = null
    private set

  val collector: FlowCollector<Any?> = FlowCollector { value -> last = value }
}
