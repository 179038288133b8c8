package com.jetbrains.thinclient

import com.intellij.ui.ExperimentalUI
import kotlinx.coroutines.CoroutineScope

/** Stores the new-UI value chosen for this session and reapplies the look and feel, then clears the starter's pending flag. */
internal class ThinClientStarterBaseConnectAndOpenProjectClosure2(
    private val starter: ThinClientStarterBase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ExperimentalUI.getInstance().saveCurrentValueAndReapplyDefaultLaf()
        starter.needsToStoreNewUiInStart = false
    }
}
