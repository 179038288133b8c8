/*
 * Reads the current state of the shared ConnectionStateMachine session, ends that session with an
 * unexpected-error code, and classifies thrown errors.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionErrorCode
import com.jetbrains.thinclient.connection.errors.ConnectionException
import com.jetbrains.thinclient.connection.state.ConnectionStateMachine
import org.jetbrains.annotations.ApiStatus
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@ApiStatus.Internal
object LinkConnectionUtil {
  suspend fun getConnectionState(): ConnectionStateKind {
    // Skips null values and suspends until the first non-null state is available.
    return ConnectionStateMachine.session.model().state().flow().filterNotNull().first()
  }

  suspend fun reportUnexpectedError(message: String) {
    // Moves the session to Terminated with UNEXPECTED_ERROR's code and the given message.
    ConnectionStateMachine.session.updateState(ConnectionStateKind.Terminated(ConnectionErrorCode.UNEXPECTED_ERROR.code, message))
  }

  fun isUnableToConnectError(e: Throwable): Boolean {
    // Any ConnectionException counts, whatever its subclass or code.
    return e is ConnectionException
  }
}
