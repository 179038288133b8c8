@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(private val handler: RequestHandler, completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {
  /**
   * Result passed in when this Continuation is resumed.
   */
  var result: Result<Any?> = Result.success(null)

  /**
   * State machine label; the sign bit marks a resumed call.
   */
  var state: Int = 0

  override fun invokeSuspend(value: Result<Any?>): Any? {
    result = value
    state = state or Int.MIN_VALUE
    return (handler::handle as (com.jetbrains.thinclient.link.ConnectionFlowArguments?, Continuation<Unit>) -> Any?)(null, this as Continuation<Unit>)
  }
}
