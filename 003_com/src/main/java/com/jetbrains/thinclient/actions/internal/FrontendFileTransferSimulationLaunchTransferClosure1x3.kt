package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import kotlinx.coroutines.CoroutineScope

// Starts a non-slow transfer of the named file through the simulation API.
internal class FrontendFileTransferSimulationLaunchTransferClosure1x3(
  private val fileName: String,
  private val fileSize: Long,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val api = FileTransferSimulationApi.getInstance()
    api.launchTransfer(false, fileName, fileSize)
  }
}
