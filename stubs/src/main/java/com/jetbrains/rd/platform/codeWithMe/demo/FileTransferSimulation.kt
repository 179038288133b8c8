// Stand-in for the host platform's demo helper: writes a temporary test file of a given size.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File
import java.io.RandomAccessFile

object FileTransferSimulation {
  fun generateTestFile(size: Long): File {
    val file = File.createTempFile("transfer-simulation", ".bin")
    file.deleteOnExit()
    RandomAccessFile(file, "rw").use { it.setLength(size) }
    return file
  }
}
