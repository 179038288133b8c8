package com.jetbrains.thinclient.followMe

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.codeWithMe.model.UserFocus
import com.jetbrains.codeWithMe.model.userFocusModel
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.platform.codeWithMe.users.User
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import com.jetbrains.rdclient.services.IdeBackend
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ThinClientUserFocusManagerTest {
  private lateinit var app: ApplicationImpl
  private lateinit var project: ProjectImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    project = openSharedProject()
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun `this user's focus goes to the host and the host's jump requests are highlighted`() {
    val manager = ThinClientUserFocusManager(project)
    val model = project.frontendProjectSession.protocolModel.userFocusModel
    val focus = UserFocus("me", "/src/Main.kt", 10)
    assertTrue(waitFor { manager.currentFocus.value = null; manager.currentFocus.value = focus; model.currentFocus.value == focus })
    val target = UserFocus("lead", "/src/Util.kt", 3)
    assertTrue(waitFor { model.jumpTo.fire(target); manager.highlighted.value == target })
    manager.serviceLifetime.terminate()
  }

  @Test
  fun `the lead's active tool window is the one the host reports for the lead's client`() {
    val manager = ThinClientUserFocusManager(project)
    val leads = UserManager.getInstance(project).lead
    assertNull(manager.getLeadActiveToolWindowId())
    leads.value = User("lead", null)
    assertNull(manager.getLeadActiveToolWindowId())
    leads.value = User("lead", "client-7")
    IdeBackend.getInstance(project).toolWindowModel.activeClients.put("client-7", RdActiveToolWindow("Project"))
    assertEquals("Project", manager.getLeadActiveToolWindowId())
    manager.serviceLifetime.terminate()
  }
}
