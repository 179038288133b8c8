/*
 * Wraps an action toolbar's component for use where an ActiveComponent is expected, making it
 * transparent and borderless so it blends into its host.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.ui.ActiveComponent
import com.intellij.util.ui.JBUI
import javax.swing.JComponent

class UnattendedHostMenuLabelActionActionPerformedPopupClosure1x2 internal constructor(private val rightActionToolbar: ActionToolbar) : ActiveComponent.Adapter() {
    override fun getComponent(): JComponent {
        // These settings are applied again on every call.
        return rightActionToolbar.component.apply {

            isOpaque = false
            border = JBUI.Borders.empty()
        }
    }

}
