package com.jetbrains.thinclient.execution

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.codeWithMe.model.codeWithMeRunConfigurationsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.execution.configurations.ThinClientRunConfigurationsHost
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import com.jetbrains.thinclient.registerDescriptorProjectServices
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** From the moment a shared project opens, its run manager mirrors the host's configurations and selection. */
class ThinClientRunConfigurationsHostTest {
  private lateinit var app: ApplicationImpl
  private lateinit var runManager: RunManagerImpl
  private val connection = LifetimeDefinition()
  private val protocol = Protocol("guest", connection)
  private val model = protocol.codeWithMeRunConfigurationsModel

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    registerDescriptorProjectServices(app, ThinClientRunConfigurationsHost::class.java)
    model.configurations.put("host-1", "App")
    model.configurations.put("host-2", "Tests")
    runManager = RunManagerImpl.getInstanceImpl(openSharedProject(protocol))
  }

  @AfterEach
  fun tearDown() {
    connection.terminate()
    disposeTestApp(app)
  }

  @Test
  fun `the host's configurations are in the run manager once the project opens, and their changes and selection follow`() {
    assertEquals(listOf("App", "Tests"), runManager.allSettings.map { it.name })
    model.configurations.put("host-3", "Bench")
    assertEquals(listOf("App", "Tests", "Bench"), runManager.allSettings.map { it.name })
    model.currentConfiguration.set("host-2")
    assertSame(runManager.allSettings[1], runManager.selectedConfiguration)
  }

  @Test
  fun `a configuration the host removes is removed without a placeholder`() {
    runManager.selectedConfiguration = runManager.allSettings[0]
    model.configurations.remove("host-1")
    assertEquals(listOf("Tests"), runManager.allSettings.map { it.name })
    assertNull(runManager.selectedConfiguration)
  }

  @Test
  fun `a configuration being replaced leaves a selected placeholder`() {
    model.configurationIsChanging.set(true)
    model.configurations.remove("host-1")
    val placeholder = runManager.selectedConfiguration!!
    assertEquals("host-1", placeholder.name)
    assertEquals(listOf("Tests", "host-1"), runManager.allSettings.map { it.name })
  }
}
