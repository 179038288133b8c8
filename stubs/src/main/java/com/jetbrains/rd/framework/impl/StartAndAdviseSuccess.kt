// Stand-in for the host rd library's function: sends a call and hands its answer to a callback when it succeeds.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends [request]; [onSuccess] gets the answer once it arrives (a failed or cancelled call calls nothing). */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  Lifetime.Eternal.coroutineScope.launch(Dispatchers.Unconfined) {
    val answer = try {
      startSuspending(request)
    }
    catch (e: CancellationException) {
      return@launch
    }
    catch (t: Throwable) {
      System.err.println("call failed: $t")
      return@launch
    }
    onSuccess(answer)
  }
}
