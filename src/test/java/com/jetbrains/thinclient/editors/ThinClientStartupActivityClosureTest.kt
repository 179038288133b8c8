package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientStartupActivityClosureTest {
  private class RecordingActivity : ThinClientStartupActivity() {
    val notified = ArrayList<Project>()
    override fun notifyAboutImportedConfigs(project: Project) {
      notified.add(project)
    }
  }

  @Test
  fun notifiesAnOpenProjectButSkipsOneClosedMeanwhile() = runBlocking {
    val app = newTestApp()
    try {
      val activity = RecordingActivity()
      val open = ProjectImpl(app, "open", null)
      val closed = ProjectImpl(app, "closed", null)
      Disposer.dispose(closed)

      ThinClientStartupActivityExecuteClosure3(open, activity).invoke(this)
      ThinClientStartupActivityExecuteClosure3(closed, activity).invoke(this)

      assertEquals(listOf<Project>(open), activity.notified)
    }
    finally {
      disposeTestApp(app)
    }
  }
}
