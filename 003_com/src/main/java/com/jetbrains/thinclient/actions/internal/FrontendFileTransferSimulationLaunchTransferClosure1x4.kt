/*
 * Deletes one file when invoked as a suspending function of a CoroutineScope, which ignores the
 * scope it receives.
 */
package com.jetbrains.thinclient.actions.internal

import java.io.File
import kotlinx.coroutines.CoroutineScope

// Removes the generated test file.
internal class FrontendFileTransferSimulationLaunchTransferClosure1x4(
  private val file: File,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    file.delete()
  }
}
