package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File

/** The descriptor's internal action transfers a test file through the file transmission and tells the host's simulation. */
class FrontendFileTransferSimulationTest {
  @Test
  fun `a test file is received through the transmission, reported to the host, and its copy removed`() {
    val app = newTestApp(ActionManager::class.java)
    try {
      val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
      val (id, type) = Regex("""<action id="([\w.]+)" class="([\w.]+FrontendFileTransferSimulation)"""").find(descriptor)!!.destructured
      ActionManager.getInstance().registerAction(id, Class.forName(type).getDeclaredConstructor().newInstance() as FrontendFileTransferSimulation)
      val action = ActionManager.getInstance().getAction(id) as FrontendFileTransferSimulation
      val before = FileTransferSimulationApi.getInstance().launchedTransfers.size
      action.actionPerformed(AnActionEvent(null, Presentation(), "test"))
      assertTrue(waitFor { FileTransferSimulationApi.getInstance().launchedTransfers.size == before + 1 })
      val transfer = FileTransferSimulationApi.getInstance().launchedTransfers.last()
      assertEquals(false to FrontendFileTransferSimulation.TEST_FILE_SIZE, transfer.slow to transfer.fileSize)
      assertTrue(transfer.fileName.startsWith("received-"))
      assertTrue(waitFor { !File(System.getProperty("java.io.tmpdir"), transfer.fileName).exists() })
    }
    finally {
      disposeTestApp(app)
    }
  }
}
