package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JPanel

/** The left side of the control center's title bar. */
internal object UnattendedHostMenuNavbarLeftSide {
  /** A bar that takes [panel] once the unattended host session of [project] has a remote control session open. */
  fun processComp(project: Project, panel: JComponent): JComponent = JPanel().apply {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    UnattendedHostSession.getInstance()?.let(UnattendedHostMenuNavbarLeftSideProcessCompClosure1x1(project, this, panel))
  }
}
