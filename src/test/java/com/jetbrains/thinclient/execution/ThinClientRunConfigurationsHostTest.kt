package com.jetbrains.thinclient.execution

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.codeWithMe.model.codeWithMeRunConfigurationsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.execution.configurations.ThinClientRunConfigurationsHost
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** The guest's run manager mirrors the host's configurations and selection once the project service is created. */
class ThinClientRunConfigurationsHostTest {
  private lateinit var app: ApplicationImpl
  private lateinit var project: ProjectImpl
  private lateinit var host: ThinClientRunConfigurationsHost
  private lateinit var runManager: RunManagerImpl
  private lateinit var settings: RunnerAndConfigurationSettingsImpl
  private val protocol = Protocol("guest", LifetimeDefinition())
  private val model = protocol.codeWithMeRunConfigurationsModel

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    app.registerProjectService(ThinClientRunConfigurationsHost::class.java.name, ThinClientRunConfigurationsHost::class.java.name)
    project = openSharedProject(protocol)
    model.configurations.put("host-1", "App")
    host = ThinClientRunConfigurationsHost.getInstance(project)
    runManager = RunManagerImpl.getInstanceImpl(project)
    settings = runManager.findConfigurationByUniqueId(host.modelKeyToUniqueId["host-1"]!!)!!
  }

  @AfterEach
  fun tearDown() {
    host.serviceLifetime.terminate()
    disposeTestApp(app)
  }

  @Test
  fun `the host's configurations and selection are followed by the guest's run manager`() {
    assertEquals("App", settings.name)
    model.configurations.put("host-2", "Tests")
    assertEquals(listOf("App", "Tests"), runManager.allSettings.map { it.name })
    model.currentConfiguration.set("host-1")
    assertSame(settings, runManager.selectedConfiguration)
  }

  @Test
  fun `a configuration the host removes is removed without a placeholder`() {
    runManager.selectedConfiguration = settings
    model.configurations.remove("host-1")
    assertTrue(runManager.allSettings.isEmpty())
    assertNull(runManager.selectedConfiguration)
    assertNull(host.modelKeyToUniqueId["host-1"])
  }

  @Test
  fun `a configuration being replaced leaves a selected placeholder`() {
    model.configurationIsChanging.set(true)
    model.configurations.remove("host-1")
    val placeholder = runManager.selectedConfiguration!!
    assertEquals("host-1", placeholder.name)
    assertEquals(listOf(placeholder), runManager.allSettings)
  }

  @Test
  fun `after the service ended nothing is touched`() {
    host.serviceLifetime.terminate()
    assertEquals(listOf(settings), runManager.allSettings)
    assertEquals(settings.uniqueID, host.modelKeyToUniqueId["host-1"])
  }
}
