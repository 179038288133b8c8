/*
 * Lays out a vertical grid of two rows, the header first and the tabbed control second; the tab
 * row uses Fill sizing so it takes the space left after the header.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.BeTabbedControl
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder

internal class UnattendedHostMenuLabelActionActionPerformedPanelControlClosure(
    private val header: BeControl,
    private val tabsBeControl: BeTabbedControl
    ) : (VerticalGridBuilder) -> Unit {
    override fun invoke(verticalGrid: VerticalGridBuilder) {
        with(verticalGrid) {
            // Each row's content is its own closure object wrapping one control.
            row(rowContent = UnattendedHostMenuLabelActionActionPerformedPanelControlClosure1x1(header))
            row(BeSizingType.Fill, rowContent = UnattendedHostMenuLabelActionActionPerformedPanelControlClosure1x2(tabsBeControl))
        }
    }
}
