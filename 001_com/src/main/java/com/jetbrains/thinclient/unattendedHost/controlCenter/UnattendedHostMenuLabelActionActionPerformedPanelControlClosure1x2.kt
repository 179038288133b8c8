package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.ide.model.uiautomation.BeTabbedControl
import com.jetbrains.rd.ui.bedsl.dsl.RowBuilder

/** The tabs row of the control center panel. */
internal class UnattendedHostMenuLabelActionActionPerformedPanelControlClosure1x2(private val tabs: BeTabbedControl) : (RowBuilder) -> Unit {
  override fun invoke(row: RowBuilder) {
    row.add(tabs)
  }
}
