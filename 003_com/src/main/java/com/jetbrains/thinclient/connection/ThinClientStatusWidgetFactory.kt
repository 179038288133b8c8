package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidget
import com.intellij.openapi.wm.StatusBarWidgetFactory
import com.jetbrains.thinclient.startup.GuestStatusWidget

/** Factory of the status bar widget that shows the state of the connection to the host: the guest's status widget. */
class ThinClientStatusWidgetFactory : StatusBarWidgetFactory {
  val id: String = "ThinClientStatus"

  override fun createWidget(project: Project): StatusBarWidget = GuestStatusWidget(project)
}
