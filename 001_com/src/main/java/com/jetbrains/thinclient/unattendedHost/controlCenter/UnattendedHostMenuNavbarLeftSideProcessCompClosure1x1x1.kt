package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.codeWithMe.model.RemoteControlSession
import javax.swing.JComponent

/** Puts the remote control panel into the navigation bar once a remote control session exists. */
internal class UnattendedHostMenuNavbarLeftSideProcessCompClosure1x1x1(
  private val navbar: JComponent,
  private val panel: JComponent,
) : (RemoteControlSession?) -> Unit {
  override fun invoke(session: RemoteControlSession?) {
    if (session == null) return
    navbar.add(panel)
    navbar.revalidate()
    navbar.repaint()
  }
}
