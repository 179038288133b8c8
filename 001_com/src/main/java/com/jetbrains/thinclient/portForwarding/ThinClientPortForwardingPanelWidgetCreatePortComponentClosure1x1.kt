package com.jetbrains.thinclient.portForwarding

/** Shows each new client port of a forwarded port in its link. */
internal class ThinClientPortForwardingPanelWidgetCreatePortComponentClosure1x1(
  private val link: ThinClientPortForwardingPanelWidget.ForwardedPortDropDownLink,
) : (Int) -> Unit {
  override fun invoke(port: Int) {
    link.showPort(port)
  }
}
