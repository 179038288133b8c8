/*
 * Handles a button action by disposing the window that holds the dialog's selected component.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import java.awt.Window
import java.awt.event.ActionEvent

internal class LuxInspectorDialogCreateButtonsClosure1x2(
    private val dialog: LuxInspectorDialog,
) : (ActionEvent) -> Unit {

    override fun invoke(event: ActionEvent) {
        // With no selection, or a component without a window, the handler returns before anything
        // is disposed.
        val component: LuxFrontendComponentHolder = dialog.selectedComponent.get() ?: return
        val window: Window = component.window ?: return

        window.dispose()
    }
}
