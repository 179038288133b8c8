package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.thinclient.services.ThinClientPermissionHost
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import com.intellij.openapi.application.ApplicationManager
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class NewActionGroupTest {
  private val app = ApplicationImpl(true).apply {
    registerService(ThinClientPermissionHost::class.java.name, ThinClientPermissionHost::class.java.name)
  }
  private val project = ProjectImpl(app, "p", "/tmp/p")

  @BeforeEach
  fun setUp() {
    ApplicationManager.setApplication(app)
  }

  @AfterEach
  fun tearDown() {
    ApplicationManager.setApplication(null)
  }

  private fun update(): Boolean {
    val event = AnActionEvent(project, Presentation(), "ProjectViewPopup")
    ThinClientWeighingNewActionGroup().update(event)
    return event.presentation.isEnabled
  }

  @Test
  fun newGroupIsEnabledOnlyWithWriteAccess() {
    assertFalse(update())
    ThinClientPermissionHost.getInstance().writeAccess.value = true
    assertTrue(update())
  }
}
