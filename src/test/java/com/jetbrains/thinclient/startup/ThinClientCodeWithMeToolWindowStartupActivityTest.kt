package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.rd.platform.codeWithMe.toolWindow.CodeWithMeToolWindowFactory
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.toolWindow.ThinClientCodeWithMeToolWindowStartupActivity
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import javax.swing.SwingUtilities

class ThinClientCodeWithMeToolWindowStartupActivityTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp()
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  private fun flushEdt() = SwingUtilities.invokeAndWait {}

  @Test
  fun `a project opened locally gets the session tool window, registered hidden`() {
    val project = ProjectImpl(app, "local", null)
    ThinClientCodeWithMeToolWindowStartupActivity().runActivity(project)
    val manager = ToolWindowManager.getInstance(project)
    assertTrue(waitFor { manager.getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID) != null })
    assertFalse(manager.getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID)!!.isVisible)
  }

  @Test
  fun `a project shown as a thin client gets no such tool window`() {
    val project = ProjectImpl(app, "remote", null)
    ClientSessionsUtil.setCurrentSession(project, ClientProjectSession(project, ClientType.CONTROLLER))
    ThinClientCodeWithMeToolWindowStartupActivity().runActivity(project)
    Thread.sleep(50)
    flushEdt()
    assertNull(ToolWindowManager.getInstance(project).getToolWindow(CodeWithMeToolWindowFactory.TOOL_WINDOW_ID))
  }
}
