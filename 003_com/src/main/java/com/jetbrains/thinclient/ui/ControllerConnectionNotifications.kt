package com.jetbrains.thinclient.ui

import javax.swing.JOptionPane
import javax.swing.SwingUtilities

/** Dialogs about the controller link of the client; each calls its close callback once the user closes it. */
object ControllerConnectionNotifications {
  fun showOtherControllerConnectedDialog(onDialogCloseRequested: () -> Unit) {
    show("Another controller has connected to this client.", onDialogCloseRequested)
  }

  fun showRemoteDevErrorDialog(message: String, onDialogCloseRequested: () -> Unit) {
    show(message, onDialogCloseRequested)
  }

  private fun show(message: String, onClose: () -> Unit) {
    SwingUtilities.invokeLater {
      try {
        JOptionPane.showMessageDialog(null, message, "Remote Development", JOptionPane.ERROR_MESSAGE)
      }
      finally {
        onClose()
      }
    }
  }
}
