// Stand-in for the host rd library's class: a remote call; here the handler set on it answers each request.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.threading.SynchronousScheduler

open class RdCall<TReq, TRes> {
  @Volatile private var handler: (suspend (TReq) -> TRes)? = null

  /** Sets the code that answers the requests. */
  fun setSuspend(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  /** Sends [request] and waits for its answer; fails when nothing answers. */
  suspend fun startSuspending(request: TReq, scheduler: SynchronousScheduler? = null): TRes {
    val h = handler ?: throw IllegalStateException("no handler for the call")
    return h(request)
  }
}
