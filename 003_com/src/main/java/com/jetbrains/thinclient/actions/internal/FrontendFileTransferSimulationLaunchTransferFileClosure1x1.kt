/*
 * Wraps test-file generation as a suspending function of a CoroutineScope, returning the File
 * built for the size fixed at construction.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Produces a test file of the requested size.
internal class FrontendFileTransferSimulationLaunchTransferFileClosure1x1(
  private val fileSize: Long,
) : suspend (CoroutineScope) -> File {

  /**
   * The scope argument goes unused, and the size is passed on unchanged.
   */
  override suspend fun invoke(scope: CoroutineScope): File =
    FileTransferSimulation.generateTestFile(fileSize)
}
