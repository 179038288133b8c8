package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.LookupManagerListener
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CompletionLatencyTest {
  private val service = ThinClientCompletionLatencyListenerService.getInstance()

  @AfterEach
  fun tearDown() {
    ThinClientCompletionLatencyListenerService.setEnabled(false)
    service.clear()
  }

  @Test
  fun watchStopsWhenThePopupFirstShowsItems() {
    ThinClientCompletionLatencyListenerService.setEnabled(true)
    val lookup = LookupImpl()
    service.activeLookupChanged(lookup)
    lookup.setItems(emptyList<Any>())
    assertEquals(0, service.measuredLatencies.size, "an empty popup keeps the watch running")
    lookup.setItems(listOf("item"))
    assertEquals(1, service.measuredLatencies.size)
    lookup.setItems(listOf("item", "other"))
    assertEquals(1, service.measuredLatencies.size, "a stopped watch is not measured twice")
  }

  @Test
  fun nothingIsMeasuredOrReportedWhileDisabled() {
    val lookup = LookupImpl()
    service.activeLookupChanged(lookup)
    lookup.setItems(listOf("item"))
    assertEquals(0, service.measuredLatencies.size)
    // the report action returns before looking for a project or showing a dialog
    ThinClientCompletionLatencyReportAction().actionPerformed(AnActionEvent(null, Presentation(), "test"))
  }

  @Test
  fun theHostsLookupTopicReachesTheReport() {
    val app = newTestApp()
    try {
      // the descriptor's project listener, joined as the launcher joins it
      app.registerProjectListener(ThinClientCompletionLatencyListenerService::class.java.name, LookupManagerListener::class.java.name)
      val project = ProjectImpl(app, "p", null)
      ThinClientCompletionLatencyListenerService.setEnabled(true)
      val lookup = LookupImpl()
      project.messageBus.syncPublisher(LookupManagerListener.TOPIC).activeLookupChanged(null, lookup)
      lookup.setItems(listOf("item"))
      assertEquals(1, service.measuredLatencies.size)
    }
    finally {
      disposeTestApp(app)
    }
  }
}
