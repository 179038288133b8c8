// Stand-in for the host platform's class: the outcome of a command line, an exit code and a message.
package com.intellij.ide

open class CliResult(val exitCode: Int, val message: String?) {
  companion object {
    @JvmField
    val OK: CliResult = CliResult(0, null)
  }

  override fun toString(): String = if (message == null) "exit code $exitCode" else "exit code $exitCode: $message"
}
