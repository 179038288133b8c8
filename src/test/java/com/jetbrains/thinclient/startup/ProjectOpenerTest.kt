package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.codeWithMe.model.codeWithMeHostModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class ProjectOpenerTest {
  private lateinit var app: ApplicationImpl
  private val connection = LifetimeDefinition()
  private val protocol = Protocol("guest", connection)

  @BeforeEach
  fun setUp() {
    app = newTestApp()
  }

  @AfterEach
  fun tearDown() {
    connection.terminate()
    disposeTestApp(app)
  }

  @Test
  fun `a solution removed before its opening ends opens nothing`(): Unit = runBlocking {
    val opener = ProjectOpener.open(ClientConnection(connection, protocol = protocol))
    yield() // the solutions observer starts
    val solutions = protocol.codeWithMeHostModel.solutions
    val solution = Solution("app")
    solutions.put(2, Solution("gone"))
    solutions.remove(2)
    solutions.put(1, solution)
    withTimeout(5000) { while (opener.projectOf(solution) == null || ProjectManager.getInstance().openProjects.isEmpty()) delay(10) }
    assertEquals(listOf("app"), ProjectManager.getInstance().openProjects.map { it.name })
    coroutineContext.cancelChildren()
  }
}
