/*
 * Lays out one dialog row with the events list in a scroll pane that fills its cell and takes
 * spare width and height.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.Row
import com.jetbrains.rd.ide.model.LxEvent

class LuxInspectorDialogCreateEventsListPanelClosure1x1(private val eventsList: JBList<LxEvent>): (Row) -> Unit {
    override fun invoke(row: Row) {
        row.scrollCell(eventsList).align(Align.FILL).resizableColumn()
        row.resizableRow()
    }
}
