package com.jetbrains.thinclient.toolWindow

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.toolWindow.generic.FrontendToolWindowHost
import com.jetbrains.thinclient.toolWindow.generic.FrontendToolWindowHostFollowContentsWhenFollowingClosure1x1
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class FollowToolWindowContentTest {
  private lateinit var app: ApplicationImpl
  private lateinit var project: ProjectImpl
  private val lead = RdUserModel("lead", "c1")
  private val missing = ArrayList<RdUserModel>()
  private val first = Content("Console")
  private val second = Content("Debugger")

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    project = ProjectImpl(app, "guest", null)
    val window = ToolWindowManager.getInstance(project).registerToolWindow(RegisterToolWindowTask("Run"))
    window.contentManager.addContent(first)
    window.contentManager.addContent(second)
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  private fun follow(active: RdActiveToolWindow?) =
    FrontendToolWindowHostFollowContentsWhenFollowingClosure1x1("Run", FrontendToolWindowHost(project), { missing.add(it) }, lead)(active)

  private fun selected() = ToolWindowManager.getInstance(project).getToolWindow("Run")!!.contentManager.selectedContent

  @Test
  fun `the tab the lead has active is selected here too`() {
    follow(RdActiveToolWindow("Run", "Debugger"))
    assertSame(second, selected())
    assertEquals(emptyList<RdUserModel>(), missing)
  }

  @Test
  fun `a tab that does not exist here is reported and changes of other tool windows are ignored`() {
    follow(RdActiveToolWindow("Run", "Profiler"))
    assertEquals(listOf(lead), missing)
    follow(RdActiveToolWindow("Project", "Debugger"))
    follow(null)
    assertSame(first, selected())
    assertEquals(1, missing.size)
  }
}
