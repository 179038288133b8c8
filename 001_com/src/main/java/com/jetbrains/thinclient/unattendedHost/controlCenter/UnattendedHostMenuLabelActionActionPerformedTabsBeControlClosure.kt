/*
 * A tab-building callback that adds nothing to the builder it receives.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.rd.ui.bedsl.dsl.TabBuilder

internal object UnattendedHostMenuLabelActionActionPerformedTabsBeControlClosure : (TabBuilder) -> Unit {
    override fun invoke(tabbedControl: TabBuilder) {
    }
}
