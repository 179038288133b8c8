package com.jetbrains.thinclient.link

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionErrorCode
import com.jetbrains.thinclient.connection.errors.ConnectionException
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
object LinkConnectionUtil {
  suspend fun getConnectionState(): ConnectionStateKind {
    return ConnectionStateMachine.getInstance().getStateHolder().getState()
  }

  suspend fun reportUnexpectedError(message: String) {
    ConnectionStateMachine.setConnectionState(ConnectionStateKind.Terminated(ConnectionErrorCode.UNEXPECTED_ERROR.code(), message))
  }

  fun isUnableToConnectError(e: Throwable): Boolean {
    return e is ConnectionException
  }
}
