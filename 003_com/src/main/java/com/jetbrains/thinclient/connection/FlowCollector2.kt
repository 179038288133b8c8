package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import kotlinx.coroutines.flow.FlowCollector

/** Collects the connection's states and moves the session to each of them. */
class FlowCollector2 : FlowCollector<ConnectionStateKind> {
  override suspend fun emit(value: ConnectionStateKind) {
    ConnectionStateMachine.session.updateState(value)
  }
}
