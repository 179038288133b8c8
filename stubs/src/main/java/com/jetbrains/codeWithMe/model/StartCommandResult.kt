// Stand-in for the host protocol model: the host's answer to a request to start a run or debug command.
package com.jetbrains.codeWithMe.model

data class StartCommandResult(val success: Boolean)
