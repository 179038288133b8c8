package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.connection.errors.RemoteDevException
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

// Shows the remote dev error carried by the failure and terminates the loop once the dialog is closed.
internal class LinkConnectionLoopHandleConnectionFailureClosure3(private val e: Throwable, private val loop: LinkConnectionLoop) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val errorText = (e as RemoteDevException).errorText()
    ControllerConnectionNotifications.showRemoteDevErrorDialog(message = errorText) {
      loop.terminate()
    }
  }
}
