/*
 * Renders a find-in-project table cell by appending each presentation chunk's text with its
 * converted attributes. It accepts either the usage itself or a popup item that wraps one.
 */
package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupItem
import com.intellij.ui.ColoredTableCellRenderer
import com.jetbrains.rd.platform.codeWithMe.util.toInstance
import javax.swing.JTable

class ThinClientFindInProjectTableCellRendererMyUsageRendererClosure internal constructor() : ColoredTableCellRenderer() {

    override fun customizeCellRenderer(table: JTable, value: Any?, selected: Boolean, hasFocus: Boolean, row: Int, column: Int) {

        var frontendUsage = value as? ThinClientFindInProjectUsage
        if (frontendUsage == null) {
            // Falls back to unwrapping a FindPopupItem; any other value leaves the cell empty.
            frontendUsage = (value as? FindPopupItem)?.usage as? ThinClientFindInProjectUsage
        }

        frontendUsage?.apply {
            for (chunk in this.model.presentation) {
                val textAttributes = chunk.attributes.toInstance()
                append(chunk.text, textAttributes)
            }
        }
        // Runs even when no usage was found, so every cell renders without a border.
        border = null
    }
}
