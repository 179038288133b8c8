package com.jetbrains.thinclient.portForwarding

import com.intellij.ui.components.DropDownLink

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
}
