package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionModel

/** Applies the file transmission settings of the registry to the protocol model. */
object ThinClientFileTransmission {
  const val CHUNK_SIZE_KEY: String = "thinclient.file.transmission.chunk.size"
  const val PARALLEL_TRANSFERS_KEY: String = "thinclient.file.transmission.parallel"

  fun setValuesFromRegistry(model: FileTransmissionModel) {
    model.chunkSize.set(Registry.intValue(CHUNK_SIZE_KEY, 64 * 1024))
    model.parallelTransfers.set(Registry.intValue(PARALLEL_TRANSFERS_KEY, 4))
  }
}
