/*
 * Suspend callback that reveals the adapter's panel when guest bundles exist, then shows its frame
 * as a protocol-based dialog.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rdclient.protocol.showProtocolBasedDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the suspend function type lets an instance stand in for such a lambda; the scope
 * argument goes unused.
 */
internal class LuxFrontendFrameAdapterSetVisibleClosure(private val adapter: LuxFrontendFrameAdapter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The panel is only made visible when the bundles are available
        if (LuxFrontendPanelAdapter.guestBundles() != null) {
            adapter.panel.isVisible = true
        }

        // Runs even when the panel stays hidden; the cast throws ClassCastException if the frame
        // is not a DialogWrapper.
        showProtocolBasedDialog(adapter.frame as DialogWrapper)
    }
}
