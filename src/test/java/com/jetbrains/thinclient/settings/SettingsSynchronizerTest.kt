package com.jetbrains.thinclient.settings

import com.jetbrains.rd.ide.model.getDocRenderModel
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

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
