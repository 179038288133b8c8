package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuestDropConnectionWithDelayInternalActionTest {
  @Test
  fun `the delayed drop is offered in an open project, not in the default one`() {
    val app = newTestApp()
    try {
      fun visibleIn(project: com.intellij.openapi.project.Project) =
        Presentation().also { GuestDropConnectionWithDelayInternalAction().update(AnActionEvent(project, it, "test")) }.isVisible
      assertFalse(visibleIn(ProjectManager.getInstance().getDefaultProject()))
      assertTrue(visibleIn(ProjectImpl(app, "guest", null)))
    }
    finally {
      disposeTestApp(app)
    }
  }
}
