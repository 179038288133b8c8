// Stand-in for the host platform's class: transport tuning of a connection.
package com.jetbrains.rd.platform.codeWithMe.connection.settings

class TransportOptions {
  @Volatile var bufferSize: Long = 64 * 1024
  @Volatile var compressionTimeoutMs: Long = 0
}
