/*
 * Supplies the selected component's current highlight color, falling back to the default when
 * nothing is selected or no color is set.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.awt.LuxRendererHighlighter
import java.awt.Color

internal class LuxInspectorDialogSingleComponentHighlighterClosure1x3(private val dialog: LuxInspectorDialog) : () -> Color {
    override fun invoke(): Color {
        return dialog.selectedComponent.get()?.panel?.highlighter?.color
            ?: LuxRendererHighlighter.defaultColor
    }
}
