package com.jetbrains.thinclient.options

import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** When the settings patcher may show the host's pages: only while the project's host settings session is open. */
class RemoteSettingsSessionStateTest {
  @Test
  fun sessionIsReadyOnlyFromOpeningToForcedCloseAndNotForADisposedProject() {
    val app = newTestApp()
    try {
      val project = ProjectImpl(app, "p", null)
      val other = ProjectImpl(app, "other", null)
      val manager = ThinClientRemoteSettingsManager.getInstance(project)
      assertSame(manager, ThinClientRemoteSettingsManager.getInstance(project))
      assertFalse(manager.isRemoteSessionReadyForUse(project))
      assertTrue(manager.getRemoteConfigurables(project).isEmpty())

      manager.openRemoteSession(project, RemoteSettingsSession())
      assertTrue(manager.isRemoteSessionReadyForUse(project))
      assertFalse(manager.isRemoteSessionReadyForUse(other), "the session belongs to one project")
      assertTrue(manager.getRemoteConfigurables(project).isEmpty(), "the host offered no pages")

      manager.forceCloseCurrentRemoteSession(project)
      assertFalse(manager.isRemoteSessionReadyForUse(project))

      manager.openRemoteSession(project, RemoteSettingsSession())
      Disposer.dispose(project)
      assertFalse(manager.isRemoteSessionReadyForUse(project))
      assertThrows(IllegalStateException::class.java) { ThinClientRemoteSettingsManager.getInstance(project) }
    }
    finally {
      disposeTestApp(app)
    }
  }
}
