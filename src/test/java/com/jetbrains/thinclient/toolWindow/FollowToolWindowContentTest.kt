package com.jetbrains.thinclient.toolWindow

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.platform.codeWithMe.users.User
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.toolWindow.generic.FrontendToolWindowHost
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** A tool window registered in the guest follows the tab the lead has active, through the descriptor's service and listener. */
class FollowToolWindowContentTest {
  private lateinit var app: ApplicationImpl
  private lateinit var project: ProjectImpl
  private val first = Content("Console")
  private val second = Content("Debugger")
  private val activeClients get() = IdeBackend.getInstance(project).toolWindowModel.activeClients

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    app.registerProjectService(FrontendToolWindowHost::class.java.name, Regex("""serviceImplementation="([\w.]+FrontendToolWindowHost)"""").find(descriptor)!!.groupValues[1])
    Regex("""<listener class="([\w.$]+)" topic="([\w.]+ToolWindowManagerListener)"/>""").find(descriptor)!!.groupValues.let { app.registerProjectListener(it[1], it[2]) }
    project = ProjectImpl(app, "guest", null)
    IdeBackend.attach(project, Protocol("guest", LifetimeDefinition()))
    UserManager.getInstance(project).lead.value = User("lead", "c1")
    val window = ToolWindowManager.getInstance(project).registerToolWindow(RegisterToolWindowTask("Run"))
    window.contentManager.addContent(first)
    window.contentManager.addContent(second)
  }

  @AfterEach
  fun tearDown() {
    terminateProjectLifetime(project)
    disposeTestApp(app)
  }

  private fun selected() = ToolWindowManager.getInstance(project).getToolWindow("Run")!!.contentManager.selectedContent

  @Test
  fun `the tab the lead has active is selected here too, other clients and tool windows and missing tabs change nothing`() {
    activeClients.put("c1", RdActiveToolWindow("Run", "Debugger"))
    assertSame(second, selected())
    activeClients.put("c2", RdActiveToolWindow("Run", "Console"))
    activeClients.put("c1", RdActiveToolWindow("Project", "Console"))
    activeClients.put("c1", RdActiveToolWindow("Run", "Profiler"))
    assertSame(second, selected())
    UserManager.getInstance(project).lead.value = null
    activeClients.put("c1", RdActiveToolWindow("Run", "Console"))
    assertSame(second, selected())
    UserManager.getInstance(project).lead.value = User("lead", "c1")
    activeClients.put("c1", RdActiveToolWindow("Run", "Console"))
    assertSame(first, selected())
  }
}
