/*
 * Fills a row with a ten-line, read-only text area that shows the selected component's creation
 * stack through a two-way property transform.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.util.transform
import com.intellij.ui.dsl.builder.Align
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.rows

class LuxInspectorDialogCreateSourceStackPanelClosure1x1(private val dialog: LuxInspectorDialog):(Row)->Unit {
    override fun invoke(row: Row) {
        // The reverse mapping always returns null, and the area is not editable, so text edits
        // never write back.
        row.textArea().bindText(
            dialog.selectedComponent.transform(
                SourceStackTextProvider,
                SourceStackHolderProvider
            )
        ).align(Align.FILL).rows(10).component.apply { this.isEditable = false }
        row.resizableRow()
    }
}
