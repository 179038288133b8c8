package com.jetbrains.thinclient.starter

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

internal class ThinClientStarterBaseConnectAndOpenProjectClosure2(
    private val starter: ThinClientStarterBase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Persist the current new UI value and reapply the default LaF, then clear the pending flag
        ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
        starter.needsToStoreNewUiInStart = false
    }
}
