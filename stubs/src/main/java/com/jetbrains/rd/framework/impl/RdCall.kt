// Stand-in for the host rd library's class: a remote call; here the handler set on it answers each request.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.threading.SynchronousScheduler
import kotlinx.coroutines.launch

open class RdCall<TReq, TRes> {
  @Volatile private var handler: (suspend (TReq) -> TRes)? = null

  /** Sets the code that answers the requests. */
  fun setSuspend(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  /** Sets the code that answers the requests: [handler] runs on [handlerScheduler] (at once when null); its task's result is the answer. */
  fun set(cancellationScheduler: com.jetbrains.rd.util.reactive.IScheduler?, handlerScheduler: com.jetbrains.rd.util.reactive.IScheduler?,
          handler: (com.jetbrains.rd.util.lifetime.Lifetime, TReq) -> RdTask<TRes>) {
    setSuspend { request ->
      val answer = kotlinx.coroutines.CompletableDeferred<TRes>()
      val callLifetime = com.jetbrains.rd.util.lifetime.Lifetime.Eternal.createNested()
      val run: () -> Unit = {
        try {
          handler(callLifetime, request).result.advise(callLifetime) { outcome ->
            when (outcome) {
              null -> Unit
              is com.jetbrains.rd.framework.RdTaskResult.Success -> answer.complete(outcome.value)
              is com.jetbrains.rd.framework.RdTaskResult.Cancelled -> answer.cancel()
              is com.jetbrains.rd.framework.RdTaskResult.Fault -> answer.completeExceptionally(outcome.error)
            }
          }
        }
        catch (t: Throwable) {
          answer.completeExceptionally(t)
        }
      }
      if (handlerScheduler == null) run() else handlerScheduler.queue(run)
      try {
        answer.await()
      }
      finally {
        callLifetime.terminate()
      }
    }
  }

  /** Sends [request] and blocks until its answer arrives. */
  fun sync(request: TReq): TRes = kotlinx.coroutines.runBlocking { startSuspending(request) }

  /** Sends [request] and waits for its answer; fails when nothing answers. */
  suspend fun startSuspending(request: TReq, scheduler: SynchronousScheduler? = null): TRes {
    val h = handler ?: throw IllegalStateException("no handler for the call")
    return h(request)
  }

  /** Sends [request] for as long as [lifetime] lives and waits for its answer. */
  suspend fun startSuspending(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, request: TReq): TRes {
    if (!lifetime.isAlive) throw kotlinx.coroutines.CancellationException("the lifetime of the call has ended")
    return startSuspending(request)
  }

  /** Sends [request] while [lifetime] lives and hands its outcome to [handler] on [scheduler]. */
  fun startAndAdviseOn(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, scheduler: com.jetbrains.rd.util.reactive.IScheduler, request: TReq,
                       handler: (com.jetbrains.rd.framework.RdTaskResult<TRes>) -> Unit) {
    kotlinx.coroutines.CoroutineScope(lifetime.coroutineScope.coroutineContext).launch(kotlinx.coroutines.Dispatchers.Default) {
      val result: com.jetbrains.rd.framework.RdTaskResult<TRes> = try {
        com.jetbrains.rd.framework.RdTaskResult.Success(startSuspending(request))
      }
      catch (e: kotlinx.coroutines.CancellationException) {
        com.jetbrains.rd.framework.RdTaskResult.Cancelled()
      }
      catch (t: Throwable) {
        com.jetbrains.rd.framework.RdTaskResult.Fault(t)
      }
      scheduler.queue { handler(result) }
    }
  }
}
