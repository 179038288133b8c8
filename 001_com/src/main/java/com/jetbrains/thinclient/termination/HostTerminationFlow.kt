package com.jetbrains.thinclient.termination

import com.jetbrains.rd.platform.codeWithMe.session.GuestSessionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Each end of the authorized connection reported by the host, as the handler that tells the guest why. */
internal class HostTerminationFlow(private val upstream: Flow<Any?>) : Flow<TerminationHandler> {
  override suspend fun collect(collector: FlowCollector<TerminationHandler>) {
    upstream.collect { value ->
      if (value is GuestSessionInfo) collector.emit(TerminationNotifier(value))
    }
  }
}
