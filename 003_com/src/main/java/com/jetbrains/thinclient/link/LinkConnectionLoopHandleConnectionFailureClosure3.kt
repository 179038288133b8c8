/*
 * A suspend function over a CoroutineScope that shows a remote-dev error dialog with the captured
 * exception's text and terminates the captured LinkConnectionLoop when the dialog asks to close.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.errors.remote.RemoteDevException
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

/**
 * Показывает диалог remote-dev ошибки с текстом из исключения; закрытие диалога завершает цикл.
 */
internal class LinkConnectionLoopHandleConnectionFailureClosure3(
    private val e: Throwable,
    private val loop: LinkConnectionLoop,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless e is a RemoteDevException, so this closure
        // must only be built with that type.
        val message = (e as RemoteDevException).errorText()
        ControllerConnectionNotifications.showRemoteDevErrorDialog(
            message = message,
            onDialogCloseRequested = {
                loop.terminate()
            },
        )
    }
}
