package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.DropDownLink
import com.jetbrains.codeWithMe.model.ForwardedRdPortInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

/** The port forwarding panel of the guest: one row per forwarded host port. */
class ThinClientPortForwardingPanelWidget {
  /** The link showing the client port a host port is forwarded to, offering other free ports. */
  class ForwardedPortDropDownLink(clientPort: Int, suggestions: List<Int>, onChoose: (Int) -> Unit) :
    DropDownLink<Int>(clientPort, suggestions, onChoose) {
    /** Shows [port] as the current client port without choosing it again. */
    fun showPort(port: Int) {
      text = port.toString()
    }
  }

  /**
   * The row of a host port while [lifetime] lives: while [portInfo] holds its forwarding, the client port it goes to (a link
   * offering the [freePorts]) and a link that stops it; else the [freePorts] it could be forwarded to. [forward] and [stop]
   * carry out the user's choice.
   */
  fun createPortComponent(lifetime: Lifetime, portInfo: IPropertyView<ForwardedRdPortInfo?>, freePorts: List<Int>,
                          forward: (Int) -> Unit, stop: () -> Unit): JComponent {
    val forwardedToLabel = JLabel("forwarded to")
    val clientPortDropDownLink = ForwardedPortDropDownLink(portInfo.value?.clientPort?.value ?: 0, freePorts, forward)
    val actionLink = ActionLink("Stop forwarding") { stop() }
    val suggestionDropDown = DropDownLink(freePorts.firstOrNull() ?: 0, freePorts, forward)
    portInfo.view(lifetime, ThinClientPortForwardingPanelWidgetCreatePortComponentClosure(forwardedToLabel, clientPortDropDownLink,
                                                                                         actionLink, suggestionDropDown))
    return JPanel().apply {
      add(forwardedToLabel)
      add(clientPortDropDownLink)
      add(actionLink)
      add(suggestionDropDown)
    }
  }
}
