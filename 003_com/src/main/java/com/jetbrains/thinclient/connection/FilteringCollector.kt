package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.state.MarkerValue
import com.jetbrains.rd.platform.codeWithMe.state.MarkerValues
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    val flag = ClientConfig.getLogger()
    var matches = (value as MarkerValue?) == MarkerValues.IGNORED
    // A non-null flag inverts the match, so everything except IGNORED is passed on
    if (flag != null) {
      matches = !matches
    }
    if (matches) {
      downstream.emit(value)
    }
  }
}
