/*
 * Ticks the checkbox only when the given holder's highlighter has a color.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBCheckBox
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

internal class LuxInspectorDialogSingleComponentHighlighterClosure1x2x1(private val isHighlighted: JBCheckBox) :
    (LuxFrontendComponentHolder?) -> Unit {
    override fun invoke(selectedComponentHolder: LuxFrontendComponentHolder?) {
        // A null holder, panel, highlighter or color unticks it.
        isHighlighted.isSelected = selectedComponentHolder?.panel?.highlighter?.color != null
    }
}
