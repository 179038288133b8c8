package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientFileTransmissionTest {
  @Test
  fun `the transmission model follows the registry while it lives and a file arrives in chunks of its size`(): Unit = runBlocking {
    val reads = ArrayList<Int>()
    val transmission = ThinClientFileTransmission {
      object : ByteArrayInputStream("0123456789".toByteArray()) {
        override fun read(b: ByteArray, off: Int, len: Int): Int = super.read(b, off, len).also { reads.add(len) }
      }
    }
    val chunkSize = Registry.get(ThinClientFileTransmission.CHUNK_SIZE_KEY, "65536")
    try {
      chunkSize.setValue("4")
      assertEquals(4, transmission.fileTransmissionModel.chunkSize.value)
      val file = transmission.receiveFileAsyncCancellable(FileTransmissionRequest("logs/b.txt", 10))
      assertEquals("0123456789", file.readText())
      assertEquals(setOf(4), reads.toSet())
      // once ended, the transmission no longer follows the registry
      Disposer.dispose(transmission)
      chunkSize.setValue("8")
      assertEquals(4, transmission.fileTransmissionModel.chunkSize.value)
    }
    finally {
      chunkSize.setValue("65536")
    }
  }
}
