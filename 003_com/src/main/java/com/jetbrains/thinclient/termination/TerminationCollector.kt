/*
 * Adapts a Unit collector so that each upstream value forwards a new DisconnectedTermination
 * downstream while stateCode is 0.
 */
package com.jetbrains.thinclient.termination

import com.intellij.ide.coroutines.AgreementSource
import kotlinx.coroutines.flow.FlowCollector

class TerminationCollector(private val downstream: FlowCollector<DisconnectedTermination>) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    var flag = DisconnectedTermination.stateCode()
    if (flag == 0) {
      downstream.emit(DisconnectedTermination())
    }
    // When an AgreementSource is current, state is set to stateCode plus one, so 0 becomes 1 and
    // 60 becomes 61.
    if (AgreementSource.current() != null) {
      flag++
      DisconnectedTermination.state = flag
    }
  }
}
