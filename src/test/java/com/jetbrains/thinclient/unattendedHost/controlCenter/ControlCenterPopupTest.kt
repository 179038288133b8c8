package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.thinclient.actions.ThinClientCodeWithMeMainGroup
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.awt.event.MouseEvent
import javax.swing.JPanel

/** A click on the host label (descriptor action UnattendedHostMenuLabelAction) opens the control center; a second click closes it. */
class ControlCenterPopupTest {
  @Test
  fun `a click on the host label opens the control center and a second one closes it`() {
    val app = newTestApp()
    try {
      ActionManager.getInstance().registerAction("CodeWithMe.MainGroup", ThinClientCodeWithMeMainGroup())
      val action = app.instantiate(UnattendedHostMenuLabelAction::class.java) as UnattendedHostMenuLabelAction
      val label = JPanel()
      val click = { action.actionPerformed(AnActionEvent(null, Presentation(), "MainToolbar", MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false))) }
      click()
      // the session actions' toolbar stands in the popup's title, over the control center panel
      assertNotNull(ActionToolbar.findToolbarBy(action.controlCenter!!.content.getComponent(0)))
      click()
      assertNull(action.controlCenter)
    }
    finally {
      disposeTestApp(app)
    }
  }
}
