/*
 * Wraps one file-transmission request as a suspending function value; invoking it with a coroutine
 * scope asks the thin-client transmission service to receive that file and returns it.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class FrontendFileTransferSimulationLaunchTransferFileClosure1x2(
    private val fileTransmissionService: ThinClientFileTransmission,
    private val request: FileTransmissionRequest
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        // The scope argument plays no part; only the stored request is passed on.
        return fileTransmissionService.receiveFileAsyncCancellable(request)
    }
}
