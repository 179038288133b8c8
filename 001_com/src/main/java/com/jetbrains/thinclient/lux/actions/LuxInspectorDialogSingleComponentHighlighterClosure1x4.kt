/*
 * Applies a chosen color to the selected component's highlighter; with no selection, panel or
 * highlighter, nothing changes.
 */
package com.jetbrains.thinclient.lux.actions

import java.awt.Color

internal class LuxInspectorDialogSingleComponentHighlighterClosure1x4(private val dialog: LuxInspectorDialog) : (Color) -> Unit {
    override fun invoke(color: Color) {
        dialog.selectedComponent.get()?.panel?.highlighter?.color = color
    }
}
