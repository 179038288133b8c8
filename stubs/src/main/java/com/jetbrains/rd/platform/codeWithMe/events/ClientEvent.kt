// Stand-in for the host platform's class: an event of the client connection.
package com.jetbrains.rd.platform.codeWithMe.events

data class ClientEvent(val name: String)
