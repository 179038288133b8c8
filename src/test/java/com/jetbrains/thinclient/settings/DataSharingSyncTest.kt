package com.jetbrains.thinclient.settings

import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.openSharedProject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class DataSharingSyncTest {
  private lateinit var app: ApplicationImpl
  private val lifetime = LifetimeDefinition()

  @BeforeEach
  fun setUp() {
    app = ApplicationImpl(true)
    ApplicationManager.setApplication(app)
  }

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    ApplicationManager.setApplication(null)
  }

  /** The consent values sent to the host of the project [openConnected] opens. */
  private val fired = CopyOnWriteArrayList<Boolean>()

  private fun openConnected(name: String): ProjectImpl {
    val protocol = Protocol("test", lifetime)
    protocol.syncedSettingsModel.dataSharingEnabled.advise(lifetime) { fired.add(it) }
    return openSharedProject(protocol, name)
  }

  @Test
  fun consentIsSentToEveryOpenProjectConnectedToAHost() {
    openConnected("connected")
    ProjectManager.getInstance().openProject(ProjectImpl(app, "local", "/tmp/local"))
    UsageStatisticsPersistenceComponent.getInstance().isAllowed = true

    ClientDataSharingSettingsSync().consentWritten()
    SwingUtilities.invokeAndWait {}

    assertEquals(listOf(true), fired)
  }

  @Test
  fun initialSyncSendsTheCurrentConsentOnTheUiThread() = runBlocking {
    val project = openConnected("p")
    val done = CountDownLatch(1)
    UsageStatisticsPersistenceComponent.getInstance().isAllowed = false

    ClientDataSharingInitialSync().execute(project)
    SwingUtilities.invokeLater { done.countDown() }
    assertTrue(done.await(5, TimeUnit.SECONDS))
    SwingUtilities.invokeAndWait {}

    assertEquals(listOf(false), fired)
    terminateProjectLifetime(project)
  }

  @Test
  fun initialSyncSkipsAProjectWithoutHost() = runBlocking {
    ClientDataSharingInitialSync().execute(ProjectImpl(app, "alone", "/tmp/alone")) // must not fail without a backend
  }
}
