/*
 * A suspend function over a CoroutineScope that shows the other-controller-connected dialog and
 * hands it a callback that terminates the captured LinkConnectionLoop.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

/**
 * Показывает диалог «подключён другой контроллер»; закрытие диалога завершает цикл.
 */
internal class LinkConnectionLoopHandleConnectionFailureClosure2(
    private val loop: LinkConnectionLoop,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ControllerConnectionNotifications.showOtherControllerConnectedDialog {
            // invoke never calls terminate directly; the loop stops only if the dialog calls this
            // lambda.
            loop.terminate()
        }
    }
}
