package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Receives files the host sends to the client. [source] opens the stream of a requested file; the file is written to
 * a temporary file in chunks of the model's size, and cancelling the caller stops the transfer and removes the partial file.
 * Disposing it ends it.
 */
class ThinClientFileTransmission(private val source: (FileTransmissionRequest) -> InputStream) : Disposable {
  /** The transmission settings the host is told: the registry's, applied again whenever one of them changes while it lives. */
  val fileTransmissionModel: FileTransmissionModel = FileTransmissionModel().also { model ->
    setValuesFromRegistry(model)
    val listener = ThinClientFileTransmissionFileTransmissionModelClosure1x1(model)
    Registry.get(CHUNK_SIZE_KEY, DEFAULT_CHUNK_SIZE.toString()).addListener(listener, this)
    Registry.get(PARALLEL_TRANSFERS_KEY, DEFAULT_PARALLEL_TRANSFERS.toString()).addListener(listener, this)
  }

  override fun dispose() {
  }

  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File = withContext(Dispatchers.IO) {
    val target = File.createTempFile("received-", "-" + request.fileName.substringAfterLast('/').ifEmpty { "file" })
    try {
      source(request).use { input ->
        target.outputStream().use { output ->
          val buffer = ByteArray(fileTransmissionModel.chunkSize.value.coerceAtLeast(1))
          while (true) {
            coroutineContext.ensureActive()
            val read = input.read(buffer)
            if (read < 0) break
            output.write(buffer, 0, read)
          }
        }
      }
      target
    }
    catch (t: Throwable) {
      target.delete()
      throw t
    }
  }

  companion object {
    const val CHUNK_SIZE_KEY: String = "thinclient.file.transmission.chunk.size"
    const val PARALLEL_TRANSFERS_KEY: String = "thinclient.file.transmission.parallel"
    private const val DEFAULT_CHUNK_SIZE = 64 * 1024
    private const val DEFAULT_PARALLEL_TRANSFERS = 4

    /** Applies the file transmission settings of the registry to the protocol model. */
    fun setValuesFromRegistry(model: FileTransmissionModel) {
      model.chunkSize.set(Registry.intValue(CHUNK_SIZE_KEY, DEFAULT_CHUNK_SIZE))
      model.parallelTransfers.set(Registry.intValue(PARALLEL_TRANSFERS_KEY, DEFAULT_PARALLEL_TRANSFERS))
    }
  }
}
