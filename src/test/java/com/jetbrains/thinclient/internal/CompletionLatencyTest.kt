package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.LookupManagerListener
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CompletionLatencyTest {
  private val service = ThinClientCompletionLatencyListenerService.getInstance()
  private val app = newTestApp().apply {
    // the descriptor's project listener, joined as the launcher joins it
    registerProjectListener(ThinClientCompletionLatencyListenerService::class.java.name, LookupManagerListener::class.java.name)
  }
  private val project = ProjectImpl(app, "p", null)

  @AfterEach
  fun tearDown() {
    System.clearProperty("idea.is.internal")
    service.clear()
    disposeTestApp(app)
  }

  /** Opens a popup through the project's lookup topic, as the host does. */
  private fun openPopup(): LookupImpl {
    val lookup = LookupImpl()
    project.messageBus.syncPublisher(LookupManagerListener.TOPIC).activeLookupChanged(null, lookup)
    return lookup
  }

  /** Runs the report action in [project]; what the report dialog shows (the host's dialog logs it when headless). */
  private fun report(): String {
    val captured = ByteArrayOutputStream()
    val saved = System.err
    System.setErr(PrintStream(captured, true))
    try {
      ThinClientCompletionLatencyReportAction().actionPerformed(AnActionEvent(project, Presentation(), "test"))
    }
    finally {
      System.setErr(saved)
    }
    return captured.toString()
  }

  @Test
  fun inInternalModeTheWatchStopsWhenThePopupFirstShowsItemsAndTheReportOpens() {
    System.setProperty("idea.is.internal", "true")
    val lookup = openPopup()
    lookup.setItems(emptyList<Any>())
    assertEquals(0, service.measuredLatencies.size, "an empty popup keeps the watch running")
    lookup.setItems(listOf("item"))
    assertEquals(1, service.measuredLatencies.size)
    lookup.setItems(listOf("item", "other"))
    assertEquals(1, service.measuredLatencies.size, "a stopped watch is not measured twice")
    assertTrue(report().contains("Completion Latency: Completion latencies in p: count 1"))
  }

  @Test
  fun outsideInternalModeNothingIsMeasuredAndTheReportDoesNothing() {
    openPopup().setItems(listOf("item"))
    assertEquals(0, service.measuredLatencies.size)
    assertFalse(report().contains("Completion Latency"))
  }
}
