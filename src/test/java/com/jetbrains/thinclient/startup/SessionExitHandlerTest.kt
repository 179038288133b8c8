package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.impl.welcomeScreen.WelcomeFrame
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.startup.session.ConnectedSession
import com.jetbrains.thinclient.startup.session.NotConnectedSession
import com.jetbrains.thinclient.startup.session.TerminatingSession
import com.jetbrains.thinclient.termination.TerminationHandler
import com.jetbrains.thinclient.welcomeScreen.ThinClientWelcomeManager
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class SessionExitHandlerTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    ThinClientWelcomeManager.shouldShowWelcomeFrame = true
  }

  @AfterEach
  fun tearDown() {
    ThinClientWelcomeManager.shouldShowWelcomeFrame = true
    disposeTestApp(app)
  }

  @Test
  fun `a session that ends while connected closes its connection and the welcome frame comes back`() {
    val connection = LifetimeDefinition()
    val before = WelcomeFrame.timesShown
    SessionExitHandler.onSessionEnd(ConnectedSession(ClientConnection(connection, protocol = Protocol("p", connection))))
    assertFalse(connection.isAlive)
    assertEquals(before + 1, WelcomeFrame.timesShown)
  }

  @Test
  fun `a session that was ending runs its termination handler`() {
    var ran = 0
    val handler = object : TerminationHandler {
      override val message: String get() = "bye"
      override fun runAfterTermination() {
        ran++
      }
    }
    SessionExitHandler.onSessionEnd(TerminatingSession(handler))
    assertEquals(1, ran)
  }

  @Test
  fun `no welcome frame when it is turned off or while a project is still open`() {
    val before = WelcomeFrame.timesShown
    ThinClientWelcomeManager.shouldShowWelcomeFrame = false
    SessionExitHandler.onSessionEnd(NotConnectedSession)
    assertEquals(before, WelcomeFrame.timesShown)
    ThinClientWelcomeManager.shouldShowWelcomeFrame = true
    ProjectManager.getInstance().openProject(ProjectImpl(app, "still open", null))
    SessionExitHandler.onSessionEnd(NotConnectedSession)
    assertEquals(before, WelcomeFrame.timesShown)
  }
}
