package com.jetbrains.thinclient.settings

import com.intellij.codeInsight.actions.ReaderModeSettings
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.ide.model.editorSettingsModel
import com.jetbrains.rd.ide.model.getDocRenderModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.getProtocolModel
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.startup.ClientConfig
import com.jetbrains.thinclient.startup.ClientProtocolConnector
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger

class SettingsSynchronizerTest {
  @Test
  fun `the host's breadcrumbs settings are applied while its connection lives, the UI told only of changes`() {
    val app = newTestApp()
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    val listener = Regex("""<frontendProtocolInitializer implementation="([\w.$]+Listener)"/>""").find(descriptor)!!.groupValues[1]
    app.addExtension("com.intellij.frontendProtocolInitializer", app.instantiate(Class.forName(listener)))
    val lifetime = LifetimeDefinition()
    try {
      ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
        val uri = URI("tcp://${server.inetAddress.hostAddress}:${server.localPort}")
        val protocol = runBlocking { ClientProtocolConnector.connect(lifetime, ClientConfig(uri)) {} }.z()
        val notified = AtomicInteger()
        UISettings.getInstance().addListener { notified.incrementAndGet() }
        val settings = EditorSettingsExternalizable.getInstance()
        val host = protocol.editorSettingsModel
        val shown = !settings.isBreadcrumbsShown
        val above = !settings.isBreadcrumbsAbove
        host.breadcrumbsShown.set(shown)
        host.breadcrumbsAbove.set(above)
        assertEquals(shown to above, settings.isBreadcrumbsShown to settings.isBreadcrumbsAbove)
        assertEquals(2, notified.get())
        lifetime.terminate()
        host.breadcrumbsShown.set(!shown)
        assertEquals(shown, settings.isBreadcrumbsShown)
        assertEquals(2, notified.get())
      }
    }
    finally {
      lifetime.terminate()
      disposeTestApp(app)
    }
  }
}

class SettingsSynchronizerActivityTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp(SettingsSynchronizer::class.java)
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun `the project's reader mode reaches the host at start and again on each sync`() {
    val project = ProjectImpl(app, "guest", null)
    val settings = ReaderModeSettings.getInstance(project)
    settings.enabled = false
    runBlocking { SettingsSynchronizer.Activity().execute(project) }
    val model = getProtocolModel(ClientSessionsUtil.getCurrentSession(project))
    val docRender = model.getDocRenderModel()
    assertEquals(false, docRender.readerModeEnabled.value)
    settings.enabled = true
    val session = SettingsSynchronizer.getInstance().startSession()
    assertTrue(waitFor { session.sync(); docRender.readerModeEnabled.value })
  }
}
