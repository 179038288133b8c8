// Stand-in for the host platform's interface: what the descriptor's <appStarter> names; the launcher hands it the command line.
package com.intellij.openapi.application

import com.intellij.ide.CliResult

interface ApplicationStarter {
  fun premain(args: List<String>) {}

  suspend fun start(args: List<String>)

  fun canProcessExternalCommandLine(): Boolean = false

  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult? =
    throw UnsupportedOperationException("${javaClass.name} takes no external command line")
}
