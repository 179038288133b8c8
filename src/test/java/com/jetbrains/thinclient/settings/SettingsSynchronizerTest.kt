package com.jetbrains.thinclient.settings

import com.intellij.codeInsight.actions.ReaderModeSettings
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.ide.model.getDocRenderModel
import com.jetbrains.rdclient.client.getProtocolModel
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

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

  @Test
  fun `a closed project's reader mode is no longer pushed on sync`() {
    val project = ProjectImpl(app, "guest", null)
    val settings = ReaderModeSettings.getInstance(project)
    settings.enabled = false
    runBlocking { SettingsSynchronizer.Activity().execute(project) }
    val docRender = getProtocolModel(ClientSessionsUtil.getCurrentSession(project)).getDocRenderModel()
    project.dispose()
    settings.enabled = true
    val session = SettingsSynchronizer.getInstance().startSession()
    assertFalse(waitFor(1000) { session.sync(); docRender.readerModeEnabled.value })
  }
}
