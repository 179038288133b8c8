/*
 * Resumption state for a suspended FlowCollector2.emit call, with one spilled slot; on resume it
 * stores the outcome, sets the label's sign bit and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectionStateContinuation(
  private val collector: FlowCollector2,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) { var result: Any? = null

  var spilled: Any? = null

  var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.getOrNull()
    label = label or Int.MIN_VALUE
    return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this as Continuation<Any?>)
  }
}
