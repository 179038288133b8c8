package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.startup.ConnectionEventService
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.util.concurrent.atomic.AtomicInteger

class DisconnectActionTest {
  private lateinit var app: ApplicationImpl
  private val lifetime = LifetimeDefinition()
  private val disconnects = AtomicInteger()

  @BeforeEach
  fun setUp() {
    app = newTestApp(ConnectionEventService::class.java)
    ConnectionEventService.getInstance().signal.advise(lifetime) { disconnects.incrementAndGet() }
  }

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    disposeTestApp(app)
  }

  private fun leave(project: ProjectImpl) = DisconnectAction().actionPerformed(AnActionEvent(project, Presentation(), "test"))

  @Test
  fun `leaving the session fires the disconnect signal once when every open project can close`() {
    val project = ProjectImpl(app, "guest", null)
    ProjectManager.getInstance().openProject(project)
    leave(project)
    assertEquals(1, disconnects.get())
  }

  @Test
  fun `an open project that cannot close keeps the session`() {
    val closable = ProjectImpl(app, "a", null)
    val stuck = ProjectImpl(app, "b", null)
    ProjectManager.getInstance().openProject(closable)
    ProjectManager.getInstance().openProject(stuck)
    stuck.dispose()
    leave(closable)
    assertEquals(0, disconnects.get())
  }

  @Test
  fun `forcing the disconnect does not ask the projects`() {
    val stuck = ProjectImpl(app, "b", null)
    ProjectManager.getInstance().openProject(stuck)
    stuck.dispose()
    DisconnectAction.forceDisconnect()
    assertEquals(1, disconnects.get())
  }
}
