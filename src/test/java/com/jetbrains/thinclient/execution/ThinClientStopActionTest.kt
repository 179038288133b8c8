package com.jetbrains.thinclient.execution

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.services.ThinClientPermissionHost
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The stop action (descriptor id CodeWithMe.ThinClientStop) stops the run with run access and warns without it. */
class ThinClientStopActionTest {
  private fun stop(): String {
    val saved = System.err
    val captured = ByteArrayOutputStream()
    System.setErr(PrintStream(captured, true))
    try {
      ThinClientStopAction().actionPerformed(AnActionEvent(project, Presentation(), "test"))
    }
    finally {
      System.setErr(saved)
    }
    return captured.toString()
  }

  private val app = newTestApp(ThinClientPermissionHost::class.java)
  private val project = ProjectImpl(app, "guest", null)

  @Test
  fun `stops the run with run access and warns without it`() {
    try {
      val refused = stop()
      assertTrue(refused.contains("com.intellij.openapi.ui.Messages - "), refused)
      assertFalse(refused.contains("stop requested"), refused)
      ThinClientPermissionHost.getInstance().runAccessLevel.value = RunAccessLevel.FullAccess
      assertTrue(stop().contains("stop requested in guest"))
    }
    finally {
      disposeTestApp(app)
    }
  }
}
