// Stand-in for the host protocol model: a context action of a breadcrumb; running it is a call to the host.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.launch

class CrumbAction(val name: String) {
  val actionExecute: ExecuteCall = ExecuteCall()

  class ExecuteCall : RdCall<CrumbActionEvent, Unit>() {
    /** Sends [request] without waiting for the answer, for as long as [lifetime] lives. */
    fun start(lifetime: Lifetime, request: CrumbActionEvent) {
      if (!lifetime.isAlive) return
      lifetime.coroutineScope.launch { startSuspending(request) }
    }
  }
}
