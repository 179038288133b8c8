package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ui.components.JBLabel
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusKind

/** The part of the host label that shows the connection status: a word for it, with the failure reason as tooltip. */
open class StatusLabel : JBLabel() {
  var statusKind: StatusKind? = null
    private set

  fun updateStatus(statusKind: StatusKind, failureReason: String?) {
    this.statusKind = statusKind
    text = when (statusKind) {
      StatusKind.CONNECTED -> ""
      StatusKind.CONNECTING -> "Connecting…"
      StatusKind.DISCONNECTED -> "Disconnected"
      StatusKind.FAILED -> "Failed"
    }
    toolTipText = failureReason
    isVisible = statusKind != StatusKind.CONNECTED
  }
}
