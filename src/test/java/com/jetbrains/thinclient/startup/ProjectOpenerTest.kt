package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.codeWithMe.model.CodeWithMeHostModel
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.nio.file.Path

class ProjectOpenerTest {
  private lateinit var app: ApplicationImpl
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
  private val session = LifetimeDefinition()
  private val hostModel = CodeWithMeHostModel()

  @BeforeEach
  fun setUp() {
    app = newTestApp()
  }

  @AfterEach
  fun tearDown() {
    scope.cancel()
    session.terminate()
    disposeTestApp(app)
  }

  private fun entry(id: Int) = hostModel.solutions.entries.single { it.key == id }

  @Test
  fun `each solution the host shares is opened as a local project bound to it while it lives`() {
    val opener = ProjectOpener(hostModel, session, Path.of("/projects"))
    val solution = Solution("app")
    hostModel.solutions.put(1, solution)
    SolutionViewer(scope, opener).process(entry(1))
    assertTrue(waitFor { opener.projectOf(solution) != null })
    val project = opener.projectOf(solution)!!
    assertEquals("app", project.name)
    assertEquals(Path.of("/projects", "app").toString(), project.basePath)
    assertTrue(project in ProjectManager.getInstance().openProjects)
    hostModel.solutions.remove(1)
    assertNull(opener.projectOf(solution))
  }

  @Test
  fun `a solution the host no longer shares is not opened`() {
    val opener = ProjectOpener(hostModel, session, Path.of("/projects"))
    val solution = Solution("gone")
    hostModel.solutions.put(2, solution)
    val stale = entry(2)
    hostModel.solutions.remove(2)
    runBlocking { SolutionSubscriber(opener, stale)() }
    assertTrue(ProjectManager.getInstance().openProjects.isEmpty())
    assertNull(opener.projectOf(solution))
  }
}
