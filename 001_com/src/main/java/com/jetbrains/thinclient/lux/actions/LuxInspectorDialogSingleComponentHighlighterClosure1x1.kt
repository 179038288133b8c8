/*
 * Turns a checkbox toggle into a highlight change for the dialog's selected component: checked
 * sets the default color, unchecked clears it.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBCheckBox
import com.jetbrains.thinclient.lux.awt.LuxRendererHighlighter

internal class LuxInspectorDialogSingleComponentHighlighterClosure1x1(private val dialog: LuxInspectorDialog) : (JBCheckBox) -> Unit {
    override fun invoke(checkBox: JBCheckBox) {
        // With no selection there is nothing to update.
        val holder = dialog.selectedComponent.get() ?: return
        holder.panel.highlighter.color = if (checkBox.isSelected) {
            LuxRendererHighlighter.defaultColor
        }
        else {
            null
        }
    }
}
