package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.startup.session.ConnectedSession
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The session URI the client was started with, kept for the rest of the process. */
object SessionState {
  @Volatile var uri: String? = null
    private set

  fun rememberUri(uri: String) {
    this.uri = uri
  }

  /** Whether the session was started in this process. */
  @Volatile var initialized: Boolean = false
    private set

  fun initialize() {
    initialized = true
  }

  /** The watch over [connection]: once its lifetime ends, the end of the connected session is handled. */
  operator fun invoke(connection: ClientConnection): suspend () -> Unit = {
    suspendCancellableCoroutine<Unit> { continuation ->
      if (!connection.lifetime.onTerminationIfAlive { continuation.resume(Unit) }) continuation.resume(Unit)
    }
    SessionExitHandler.onSessionEnd(ConnectedSession(connection))
  }
}
