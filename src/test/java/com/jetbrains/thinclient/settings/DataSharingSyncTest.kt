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
import com.jetbrains.rdclient.services.IdeBackend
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

  private fun fired(project: ProjectImpl): MutableList<Boolean> {
    val values = CopyOnWriteArrayList<Boolean>()
    IdeBackend.attach(project, Protocol("test", lifetime)).protocol.syncedSettingsModel.dataSharingEnabled.advise(lifetime) { values.add(it) }
    return values
  }

  @Test
  fun consentIsSentToEveryOpenProjectConnectedToAHost() {
    val connected = ProjectImpl(app, "connected", "/tmp/connected")
    val local = ProjectImpl(app, "local", "/tmp/local")
    ProjectManager.getInstance().openProject(connected)
    ProjectManager.getInstance().openProject(local)
    val values = fired(connected)
    UsageStatisticsPersistenceComponent.getInstance().isAllowed = true

    ClientDataSharingSettingsSync().consentWritten()
    SwingUtilities.invokeAndWait {}

    assertEquals(listOf(true), values)
  }

  @Test
  fun initialSyncSendsTheCurrentConsentOnTheUiThread() = runBlocking {
    val project = ProjectImpl(app, "p", "/tmp/p")
    val values = fired(project)
    val done = CountDownLatch(1)
    UsageStatisticsPersistenceComponent.getInstance().isAllowed = false

    ClientDataSharingInitialSync().execute(project)
    SwingUtilities.invokeLater { done.countDown() }
    assertTrue(done.await(5, TimeUnit.SECONDS))
    SwingUtilities.invokeAndWait {}

    assertEquals(listOf(false), values)
    terminateProjectLifetime(project)
  }

  @Test
  fun initialSyncSkipsAProjectWithoutHost() = runBlocking {
    ClientDataSharingInitialSync().execute(ProjectImpl(app, "alone", "/tmp/alone")) // must not fail without a backend
  }
}
