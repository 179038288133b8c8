/*
 * Function object that formats each status string through the guest message bundle and puts it in
 * the widget's text panel.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.runInEdt
import com.jetbrains.thinclient.CodeWithMeGuestBundle

internal class EdtTextDispatcher(private val widget: GuestStatusWidget): (String) -> Unit {
  override fun invoke(statusText: String) {
    // Swing text must only change on the EDT.
    runInEdt {
      widget.textPanel.setText(
        CodeWithMeGuestBundle.message(
          "",
          statusText
        )
      )
    }
  }
}
