package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.ide.feedback.FeedbackDescriptionProvider
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.net.URI
import java.util.zip.ZipFile

class CodeWithMeClientCollectZippedLogsActionTest {
  private val saved: String? = System.getProperty("idea.log.path")
  private val savedUpload: String? = System.getProperty("support.upload.dir")
  private val app = newTestApp()

  @AfterEach
  fun restore() {
    if (saved == null) System.clearProperty("idea.log.path") else System.setProperty("idea.log.path", saved)
    if (savedUpload == null) System.clearProperty("support.upload.dir") else System.setProperty("support.upload.dir", savedUpload)
    disposeTestApp(app)
  }

  /** The log file whose uploaded copy the descriptor's feedback description provider names. */
  private fun descriptionFile(project: ProjectImpl = ProjectImpl(app, "guest", null)): File {
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    val provider = Class.forName(Regex("""<feedbackDescriptionProvider implementation="([\w.]+)"/>""").find(descriptor)!!.groupValues[1])
      .getDeclaredConstructor().newInstance() as FeedbackDescriptionProvider
    val description = runBlocking { provider.getDescription(project) }!!
    return File(URI(description.substringAfter("Client logs: ")))
  }

  @Test
  fun `the feedback gets every file of the log folder zipped with the folder layout, uploaded`(@TempDir dir: File, @TempDir upload: File) {
    System.setProperty("support.upload.dir", upload.path)
    File(dir, "idea.log").writeText("main")
    File(dir, "sub").mkdirs()
    File(dir, "sub/backend.log").writeText("backend")
    File(dir, "threadDump.txt").writeText("dump")
    System.setProperty("idea.log.path", dir.path)
    val uploaded = descriptionFile()
    assertEquals(upload.canonicalPath, uploaded.parentFile.canonicalPath)
    val names = ZipFile(uploaded).use { z -> z.entries().toList().map { it.name }.toSet() }
    assertEquals(setOf("idea.log", "sub/backend.log", "threadDump.txt"), names)
  }

  @Test
  fun `without a log folder setting nothing is collected`() {
    System.clearProperty("idea.log.path")
    assertThrows(IllegalStateException::class.java) { descriptionFile() }
  }

  @Test
  fun `the log provider adds the fingerprints the connected project's host answers, at once`(@TempDir dir: File, @TempDir upload: File) {
    System.setProperty("support.upload.dir", upload.path)
    File(dir, "idea.log").writeText("main")
    System.setProperty("idea.log.path", dir.path)
    app.addExtension("com.intellij.logProvider", ThinClientLogProvider())
    val protocol = Protocol("guest", LifetimeDefinition())
    val project = openSharedProject(protocol)
    protocol.codeWithMeDiagnosticsModel.fingerprints.setSuspend { FingerprintsData(mapOf("backend.log" to "5f3a")) }
    val start = System.currentTimeMillis()
    val zipped = descriptionFile(project)
    assertTrue(System.currentTimeMillis() - start < 1000)
    ZipFile(zipped).use { zip ->
      val added = zip.entries().toList().single { it.name.startsWith("host-log-fingerprints") }
      assertEquals("backend.log 5f3a", zip.getInputStream(added).reader().readText().trim())
    }
    val service = ThinClientDiagnosticsService.getInstance(project)
    ProjectManager.getInstance().closeAndDispose(project)
    assertNotSame(service, ThinClientDiagnosticsService.getInstance(project), "a closed project's service is dropped")
  }
}
