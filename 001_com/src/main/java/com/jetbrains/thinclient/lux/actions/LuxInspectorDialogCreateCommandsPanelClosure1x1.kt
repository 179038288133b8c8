/*
 * Lays out a UI DSL row holding the given string list inside a scroll pane.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.Row

internal class LuxInspectorDialogCreateCommandsPanelClosure1x1(private val list: JBList<String>) : (Row) -> Unit {

    override fun invoke(row: Row) {
        row.scrollCell(list)
            .resizableColumn()
            .align(Align.FILL)

        // The resizable row takes spare height, while the resizable column and FILL alignment take
        // spare width.
        row.resizableRow()
    }
}
