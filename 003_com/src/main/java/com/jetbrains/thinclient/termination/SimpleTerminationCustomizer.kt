/*
 * Suspends until the signal service's signal fires, then returns the first TerminationAction it
 * carries.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connection.ThinClientSignalService
import kotlinx.coroutines.flow.first

class SimpleTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction? {
    return (ThinClientSignalService.getInstance().signal as ISignal<TerminationAction>).asFlow().first()
  }
}
