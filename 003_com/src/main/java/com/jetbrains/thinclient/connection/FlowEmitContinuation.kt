/*
 * Resumption state for a suspended FilteringCollector.emit call, with two spilled slots; on resume
 * it calls emit again with a null value and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
  private val collector: FilteringCollector<Any?>,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) { var result: Any? = null

  var label = 0

  var spilledFirst: Any? = null

  var spilledSecond: Any? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed outcome is stored as null, which drops its exception.
    this.result = result.getOrNull()
    label = label or Int.MIN_VALUE
    return (collector::emit as (Any?, Continuation<Unit>) -> Any?)(null, this as Continuation<Unit>)
  }
}
