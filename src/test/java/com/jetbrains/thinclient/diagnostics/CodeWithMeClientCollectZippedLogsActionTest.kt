package com.jetbrains.thinclient.diagnostics

import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.util.zip.ZipFile

class CodeWithMeClientCollectZippedLogsActionTest {
  private val saved: String? = System.getProperty("idea.log.path")

  @AfterEach
  fun restore() {
    if (saved == null) System.clearProperty("idea.log.path") else System.setProperty("idea.log.path", saved)
  }

  private fun entries(zip: File): Set<String> = ZipFile(zip).use { z -> z.entries().toList().map { it.name }.toSet() }

  @Test
  fun `the logs are zipped with their folder layout, only log files unless all are asked for`(@TempDir dir: File) {
    File(dir, "idea.log").writeText("main")
    File(dir, "sub").mkdirs()
    File(dir, "sub/backend.log").writeText("backend")
    File(dir, "threadDump.txt").writeText("dump")
    System.setProperty("idea.log.path", dir.path)
    val action = CodeWithMeClientCollectZippedLogsAction()
    assertEquals(setOf("idea.log", "sub/backend.log"), entries(action.collectLogs(null, false)))
    assertEquals(setOf("idea.log", "sub/backend.log", "threadDump.txt"), entries(action.collectLogs(null, true)))
  }

  @Test
  fun `without a log folder setting nothing is collected`() {
    System.clearProperty("idea.log.path")
    assertThrows(IllegalStateException::class.java) { CodeWithMeClientCollectZippedLogsAction().collectLogs(null, true) }
  }
}
