package com.jetbrains.thinclient.settings

import com.intellij.ide.ui.UISettings
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.jetbrains.rd.ide.model.editorSettingsModel
import com.jetbrains.rd.ide.model.getDocRenderModel
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.atomic.AtomicInteger

class SettingsSynchronizerTest {
  @Test
  fun `the host's breadcrumbs settings are applied while its connection lives, the UI told only of changes`() {
    val app = com.jetbrains.thinclient.newTestApp()
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    val listener = Regex("""<frontendProtocolInitializer implementation="([\w.$]+Listener)"/>""").find(descriptor)!!.groupValues[1]
    app.addExtension("com.intellij.frontendProtocolInitializer", app.instantiate(Class.forName(listener)))
    val lifetime = com.jetbrains.rd.util.lifetime.LifetimeDefinition()
    try {
      java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { server ->
        val uri = java.net.URI("tcp://${server.inetAddress.hostAddress}:${server.localPort}")
        val protocol = kotlinx.coroutines.runBlocking { com.jetbrains.thinclient.startup.ClientProtocolConnector.connect(lifetime, com.jetbrains.thinclient.startup.ClientConfig(uri)) {} }.z()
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
      com.jetbrains.thinclient.disposeTestApp(app)
    }
  }
}

class SettingsSynchronizerActivityTest {
  private lateinit var app: com.intellij.openapi.application.impl.ApplicationImpl

  @org.junit.jupiter.api.BeforeEach
  fun setUp() {
    app = com.jetbrains.thinclient.newTestApp(SettingsSynchronizer::class.java)
  }

  @AfterEach
  fun tearDown() = com.jetbrains.thinclient.disposeTestApp(app)

  @Test
  fun `the project's reader mode reaches the host at start and again on each sync`() {
    val project = com.intellij.openapi.project.impl.ProjectImpl(app, "guest", null)
    val settings = com.intellij.codeInsight.actions.ReaderModeSettings.getInstance(project)
    settings.enabled = false
    kotlinx.coroutines.runBlocking { SettingsSynchronizer.Activity().execute(project) }
    val model = com.jetbrains.rdclient.client.getProtocolModel(com.intellij.openapi.client.ClientSessionsUtil.getCurrentSession(project))
    val docRender = model.getDocRenderModel()
    assertEquals(false, docRender.readerModeEnabled.value)
    settings.enabled = true
    val session = SettingsSynchronizer.getInstance().startSession()
    assertTrue(waitFor { session.sync(); docRender.readerModeEnabled.value })
  }
}
