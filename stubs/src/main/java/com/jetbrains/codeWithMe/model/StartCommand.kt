// Stand-in for the host protocol model: a request to the host to start one of its run configurations with an executor.
package com.jetbrains.codeWithMe.model

data class StartCommand(val id: Int, val configuration: String, val executorId: String)
