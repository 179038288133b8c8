package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.ConnectionInfo
import com.jetbrains.thinclient.customizer.ConnectionFlow
import com.jetbrains.thinclient.errors.remote.RemoteDevException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Connects with the latest settings again and again until [terminate] is called: a new value of the settings flow
 * drops the running connection and starts one with the new settings. An error the host reports ends the loop once
 * the user has closed the dialog that shows it.
 */
class LinkConnectionLoop {
  private val terminated = CompletableDeferred<Unit>()

  val isTerminated: Boolean get() = terminated.isCompleted

  fun terminate() {
    terminated.complete(Unit)
  }

  suspend fun runConnectionLoop(settingsFlow: MutableStateFlow<ConnectionInfo>, connectionFlow: ConnectionFlow) {
    coroutineScope {
      val loop = launch {
        settingsFlow.collectLatest { info ->
          while (!isTerminated) {
            try {
              connectionFlow.connect(info)
            }
            catch (e: RemoteDevException) {
              LinkConnectionLoopHandleConnectionFailureClosure3(e, this@LinkConnectionLoop)(this)
              terminated.await()
            }
          }
        }
      }
      terminated.await()
      loop.cancel()
    }
  }
}
