/*
 * Builds the disconnect action from the current thin client session. The session's disconnect
 * signal becomes a flow, TerminationFlow maps each firing to a DisconnectedTermination, and the
 * call suspends until the first one arrives.
 */
package com.jetbrains.thinclient.termination

import com.intellij.ide.coroutines.AgreementSource
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connection.ThinClientSession
import kotlinx.coroutines.flow.first

class SignalTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction? {
    val flow = (ThinClientSession.current().disconnectSignal() as ISignal<Unit>).asFlow()
    val flag = DisconnectedTermination.stateCode()
    // first throws NoSuchElementException if TerminationFlow completes without emitting.
    val action = TerminationFlow(flow).first()
    if (flag != 0) {
      AgreementSource.store(arrayOfNulls<AgreementSource>(4))
    }
    return action
  }
}
