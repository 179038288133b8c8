/*
 * Resumption state for a suspended ThinClientConnector.connect call, with three spilled slots and
 * a label; on resume it calls connect again with null lifetime, null info and itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectionLoopContinuation(
  private val connector: ThinClientConnector,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) { var result: Any? = null

  var spilledFirst: Any? = null

  var spilledSecond: Any? = null

  var spilledThird: Any? = null

  var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result is stored as null, so its exception is not kept here.
    this.result = result.getOrNull()
    label = label or Int.MIN_VALUE
    return (connector::connect as (Lifetime?, ConnectionInfo?, Continuation<Unit>) -> Any?)(null as Lifetime?, null as ConnectionInfo?, this as Continuation<Unit>)
  }
}
