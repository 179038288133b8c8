// Stand-in for the host platform's class: an event of the client's connection, as the connection code reports it.
package com.jetbrains.codeWithMe.connection

data class ClientEvent(val kind: String, val details: String? = null)
