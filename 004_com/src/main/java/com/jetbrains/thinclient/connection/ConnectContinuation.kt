/*
 * Holds the resumable state of a suspended ConnectionSetup.connect call, meaning three saved
 * slots, the delivered result and a state label. Each resume re-enters connect with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the suspending ConnectionSetup.connect
internal class ConnectContinuation(
  val connectionSetup: ConnectionSetup,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var savedFirst: Any? = null
  var savedSecond: Any? = null
  var savedThird: Any? = null

  internal var result: Any? = null
  internal var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the top bit and keeps the low state bits, so label 1 becomes -2147483647.
    this.label = label or Integer.MIN_VALUE
    // Explicit call to the suspend function
    @Suppress("UNCHECKED_CAST") return (connectionSetup::connect as Function3<Any?, Any?, Any?, Any?>).invoke(null, null, this)
  }
}
