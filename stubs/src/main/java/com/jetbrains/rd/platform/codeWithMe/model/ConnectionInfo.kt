// Stand-in for the host platform's class: where a connection goes.
package com.jetbrains.rd.platform.codeWithMe.model

data class ConnectionInfo(val host: String, val port: Int)
