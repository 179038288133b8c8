@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation(
  private val connector: com.jetbrains.thinclient.connection.ThinClientConnector2,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  /**
   * Result passed in when this Continuation is resumed.
   */
  var result: Result<Any?> = Result.success(null)

  /**
   * Local value saved across a suspension point.
   */
  var firstLocal: Any? = null

  /**
   * Local value saved across a suspension point.
   */
  var secondLocal: Any? = null

  /**
   * Local value saved across a suspension point.
   */
  var thirdLocal: Any? = null

  /**
   * State machine label; the sign bit marks a resumed call.
   */
  var label: Int = 0

  override fun invokeSuspend(value: Result<Any?>): Any? {
    result = value
    label = label or Int.MIN_VALUE
    return (connector::process as (java.net.URI?, com.jetbrains.rd.util.lifetime.Lifetime?, com.jetbrains.thinclient.comms.ConnectionProgressWindow?, Continuation<Any?>) -> Any?)(null, null, null, this as Continuation<Any?>)
  }
}
