package com.jetbrains.thinclient.startup

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidget
import com.intellij.openapi.wm.impl.status.TextPanel
import com.jetbrains.rd.platform.codeWithMe.session.ClientSessionProperties
import com.jetbrains.rd.platform.util.lifetime

/** The guest's status bar widget: a text panel showing the session status the host gives, while the project is open. */
internal class GuestStatusWidget(project: Project) : StatusBarWidget {
  val textPanel: TextPanel = StatusPanelFactory()

  init {
    val showStatus = EdtTextDispatcher(this)
    ClientSessionProperties.getInstance().sessionStatus.advise(project.lifetime) { status -> status?.let(showStatus) }
  }
}
