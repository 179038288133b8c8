package com.jetbrains.thinclient.startup

import com.intellij.openapi.wm.impl.status.TextPanel

/** The guest's status bar widget: a text panel showing the session status. */
internal class GuestStatusWidget {
  val textPanel: TextPanel = StatusPanelFactory()
}
