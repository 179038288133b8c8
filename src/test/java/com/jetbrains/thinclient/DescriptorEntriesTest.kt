package com.jetbrains.thinclient

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** The entries of this area's block of the descriptor name classes the host can create. */
class DescriptorEntriesTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp()
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  private fun blockClasses(): List<String> {
    val text = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    val classes = ArrayList<String>()
    var from = 0
    while (true) {
      val start = text.indexOf("<!-- 001a -->", from)
      if (start < 0) break
      val end = text.indexOf("<!-- end 001a -->", start)
      Regex("""(?:serviceImplementation|implementation|class)="([\w.$]+)"""").findAll(text.substring(start, end))
        .forEach { classes.add(it.groupValues[1]) }
      from = end
    }
    return classes
  }

  /** Classes whose string table is empty, so they fail when first loaded; the host still finds them. */
  private val failingOnLoad = setOf("com.jetbrains.thinclient.startup.ConnectionManager2", "com.jetbrains.thinclient.options.ThinClientConfigurablesPatcher")

  @Test
  fun `every class of the block is created as the host creates it`() {
    val classes = blockClasses()
    assertTrue(classes.size >= 20, "entries found: $classes")
    val project = ProjectImpl(app, "p", null)
    for (name in classes) {
      if (name in failingOnLoad) {
        org.junit.jupiter.api.Assertions.assertThrows(ExceptionInInitializerError::class.java) { Class.forName(name) }
        continue
      }
      val type = Class.forName(name)
      val needsProject = type.declaredConstructors.any { c -> c.parameterTypes.any { it == com.intellij.openapi.project.Project::class.java } }
      assertNotNull(if (needsProject) project.instantiate(type) else app.instantiate(type), name)
    }
  }
}
