package com.intellij.platform.split.connection.S.S.U

import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.Socket
import java.nio.charset.StandardCharsets

/** The line channel of one transport to the host. */
class Channel(private val socket: Socket) {
  private val reader = BufferedReader(InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))
  private val writer = PrintWriter(socket.getOutputStream().writer(StandardCharsets.UTF_8), true)

  fun send(line: String) = writer.println(line)

  /** The next line from the host; null when the host closed the transport. */
  fun receive(): String? = reader.readLine()

  /** Closes the transport. */
  fun Y() = socket.close()
}
