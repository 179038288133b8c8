/*
 * Shows or hides one port row's widgets according to whether a forwarded port exists. Non-null
 * info shows the forwarded-to label, client-port dropdown and action link and hides the suggestion
 * dropdown; null does the reverse. With info present, it also subscribes to the info's client
 * port, registering a callback built around the client-port dropdown.
 */
package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.DropDownLink
import com.jetbrains.codeWithMe.model.ForwardedRdPortInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JLabel

internal class ThinClientPortForwardingPanelWidgetCreatePortComponentClosure(
    private val forwardedToLabel: JLabel,
    private val clientPortDropDownLink: ThinClientPortForwardingPanelWidget.ForwardedPortDropDownLink,
    private val actionLink: ActionLink,
    private val suggestionDropDown: DropDownLink<Int>
) : (Lifetime, ForwardedRdPortInfo?) -> Unit {
    override fun invoke(portInfoLifetime: Lifetime, portInfo: ForwardedRdPortInfo?) {
        val currentPortExists = portInfo != null
        forwardedToLabel.isVisible = currentPortExists
        clientPortDropDownLink.isVisible = currentPortExists
        actionLink.isVisible = currentPortExists
        // Suggestions are offered only while no port is forwarded
        suggestionDropDown.isVisible = !currentPortExists
        // The subscription ends when portInfoLifetime terminates; a null portInfo or null
        // clientPort registers nothing.
        portInfo?.clientPort?.advise(
            portInfoLifetime,
            ThinClientPortForwardingPanelWidgetCreatePortComponentClosure1x1(clientPortDropDownLink)
        )
    }
}
