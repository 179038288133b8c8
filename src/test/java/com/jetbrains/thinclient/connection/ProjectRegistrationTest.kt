package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.platform.setRdProjectId
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ProjectRegistrationTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = ApplicationImpl(true)
    ApplicationManager.setApplication(app)
  }

  @AfterEach
  fun tearDown() {
    ApplicationManager.setApplication(null)
  }

  @Test
  fun startupRegistersAndClosingUnregistersOnlyProjectsWithAnRdId() = runBlocking {
    val withId = ProjectImpl(app, "with-id", "/tmp/with-id")
    val withoutId = ProjectImpl(app, "without-id", "/tmp/without-id")
    withId.setRdProjectId("rd-1")
    ProjectStartupActivity().execute(withId)
    ProjectStartupActivity().execute(withoutId)
    val registry = ProjectRegistry.getInstance()
    assertTrue(registry.isRegistered(withId))
    assertTrue(registry.isRegistered(withoutId))

    ProjectCloseHandler().projectClosingBeforeSave(withId)
    ProjectCloseHandler().projectClosingBeforeSave(withoutId)

    assertFalse(registry.isRegistered(withId), "a project with an rd id is unregistered when it closes")
    assertTrue(registry.isRegistered(withoutId), "a project without an rd id stays registered")
    registry.unregisterProject(withoutId)
  }

  @Test
  fun terminationMessageNamesTheProject() {
    assertEquals("demo", ProjectMessageProvider(ProjectImpl(app, "demo", "/tmp/demo")).message)
  }
}
