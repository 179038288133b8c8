package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.thinclient.TestFile
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** A tab opened in the client shows a loading spinner only when its editors take longer than the registry's delay. */
class ThinClientTabIconHolderTest {
  @Test
  fun `a slow tab gets the spinner, a tab ready in time does not`() {
    val app = newTestApp()
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    Regex("""<listener class="([\w.$]+)" topic="([\w.]+FileEditorManagerListener)"/>""").find(descriptor)!!.groupValues.let { app.registerProjectListener(it[1], it[2]) }
    val project = ProjectImpl(app, "p", null)
    Registry.get(ThinClientTabIconHolder.DELAY_KEY).setValue("100")
    try {
      val manager = FileEditorManager.getInstance(project)
      val slow = manager.openFile(TestFile("Slow.kt")).getUserData(ThinClientTabIconHolder.KEY)!!
      val quick = manager.openFile(TestFile("Quick.kt")).also { it.markAvailable() }.getUserData(ThinClientTabIconHolder.KEY)!!
      assertTrue(waitFor { slow.showsLoadingSpinner })
      Thread.sleep(300)
      assertFalse(quick.showsLoadingSpinner)
    }
    finally {
      Registry.get(ThinClientTabIconHolder.DELAY_KEY).setValue(ThinClientTabIconHolder.DEFAULT_DELAY_MS.toString())
      terminateProjectLifetime(project)
      disposeTestApp(app)
    }
  }
}
