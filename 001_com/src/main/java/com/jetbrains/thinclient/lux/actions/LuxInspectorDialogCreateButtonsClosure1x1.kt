/*
 * Handles a button action by forcing a host repaint of the selected component's panel; with no
 * component selected, the event is ignored.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import java.awt.event.ActionEvent

internal class LuxInspectorDialogCreateButtonsClosure1x1(
    private val dialog: LuxInspectorDialog,
) : (ActionEvent) -> Unit {

    override fun invoke(event: ActionEvent) {
        val component: LuxFrontendComponentHolder = dialog.selectedComponent.get() ?: return
        component.panel.forceRepaintHost()
    }
}
