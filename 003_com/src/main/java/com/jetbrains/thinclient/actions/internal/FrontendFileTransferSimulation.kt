package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.future.future
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Internal action: simulates a file transfer. A test file is made and received through the client's file transmission as a file the host
 * sends; once received, the host's transfer simulation is told of it and the received copy is removed.
 */
class FrontendFileTransferSimulation : AnAction() {
  override fun update(e: AnActionEvent) {
    e.presentation.isEnabledAndVisible = ApplicationManager.getApplication().isInternal
  }

  override fun actionPerformed(e: AnActionEvent) {
    launchTransfer(ApplicationManager.getApplication().coroutineScope, TEST_FILE_SIZE)
  }

  /** Transfers a test file of [fileSize] bytes in [scope] and reports it to the host's simulation. */
  fun launchTransfer(scope: CoroutineScope, fileSize: Long): Job {
    lateinit var file: File
    val transfer = scope.future { file = launchTransferFile(fileSize) }
    return scope.launch {
      FrontendFileTransferSimulationLaunchTransferClosure1x1(transfer)(this)
      try {
        FrontendFileTransferSimulationLaunchTransferClosure1x3(file.name, fileSize)(this)
      }
      finally {
        FrontendFileTransferSimulationLaunchTransferClosure1x4(file)(this)
      }
    }
  }

  /** Makes a test file of [fileSize] bytes and receives it through a file transmission whose source is that file; answers the received copy. */
  suspend fun launchTransferFile(fileSize: Long): File = coroutineScope {
    val source = withContext(Dispatchers.IO) { FrontendFileTransferSimulationLaunchTransferFileClosure1x1(fileSize)(this) }
    val transmission = ThinClientFileTransmission { source.inputStream() }
    try {
      FrontendFileTransferSimulationLaunchTransferFileClosure1x2(transmission, FileTransmissionRequest(source.name, fileSize))(this)
    }
    finally {
      Disposer.dispose(transmission)
      source.delete()
    }
  }

  companion object {
    /** The size of the simulation's test file, bytes. */
    const val TEST_FILE_SIZE: Long = 1024 * 1024
  }
}
