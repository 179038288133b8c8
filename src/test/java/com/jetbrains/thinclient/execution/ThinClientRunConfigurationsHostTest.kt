package com.jetbrains.thinclient.execution

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationsModel
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.execution.configurations.ThinClientRunConfigurationsHost
import com.jetbrains.thinclient.execution.configurations.ThinClientRunConfigurationsHostAdviseOnCurrentConfigurationClosure
import com.jetbrains.thinclient.execution.configurations.ThinClientRunConfigurationsHostBindWithModelClosure2x2
import com.jetbrains.thinclient.newTestApp
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ThinClientRunConfigurationsHostTest {
  private lateinit var app: ApplicationImpl
  private lateinit var project: ProjectImpl
  private lateinit var host: ThinClientRunConfigurationsHost
  private lateinit var runManager: RunManagerImpl
  private val model = CodeWithMeRunConfigurationsModel()
  private val settings = RunnerAndConfigurationSettingsImpl("App", "local-1")

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    project = ProjectImpl(app, "guest", null)
    host = ThinClientRunConfigurationsHost(project)
    runManager = RunManagerImpl.getInstanceImpl(project)
    runManager.addConfiguration(settings)
    host.modelKeyToUniqueId["host-1"] = settings.uniqueID
  }

  @AfterEach
  fun tearDown() {
    host.serviceLifetime.terminate()
    disposeTestApp(app)
  }

  private fun removal() = ThinClientRunConfigurationsHostBindWithModelClosure2x2(host, "host-1", runManager, settings, model)

  @Test
  fun `the host's selection is followed by the guest's run manager`() {
    runBlocking { ThinClientRunConfigurationsHostAdviseOnCurrentConfigurationClosure(host, model)(this) }
    model.currentConfiguration.set("host-1")
    assertSame(settings, runManager.selectedConfiguration)
  }

  @Test
  fun `a configuration the host removes is removed without a placeholder`() {
    runManager.selectedConfiguration = settings
    removal()()
    assertTrue(runManager.allSettings.isEmpty())
    assertNull(runManager.selectedConfiguration)
    assertNull(host.modelKeyToUniqueId["host-1"])
  }

  @Test
  fun `a configuration being replaced leaves a selected placeholder`() {
    model.configurationIsChanging.set(true)
    removal()()
    val placeholder = runManager.selectedConfiguration!!
    assertEquals("host-1", placeholder.name)
    assertEquals(listOf(placeholder), runManager.allSettings)
  }

  @Test
  fun `after the service ended nothing is touched`() {
    host.serviceLifetime.terminate()
    removal()()
    assertEquals(listOf(settings), runManager.allSettings)
    assertEquals("local-1", host.modelKeyToUniqueId["host-1"])
  }
}
