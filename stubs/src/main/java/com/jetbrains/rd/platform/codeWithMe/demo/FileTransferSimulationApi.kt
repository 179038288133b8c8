// Stand-in for the host platform's demo service: simulates file transfers; here it records the launched ones.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.util.concurrent.CopyOnWriteArrayList

class FileTransferSimulationApi {
  data class Transfer(val slow: Boolean, val fileName: String, val fileSize: Long)

  private val transfers = CopyOnWriteArrayList<Transfer>()

  val launchedTransfers: List<Transfer> get() = transfers.toList()

  fun launchTransfer(slow: Boolean, fileName: String, fileSize: Long) {
    transfers.add(Transfer(slow, fileName, fileSize))
  }

  companion object {
    private val instance = FileTransferSimulationApi()

    @JvmStatic
    fun getInstance(): FileTransferSimulationApi = instance
  }
}
