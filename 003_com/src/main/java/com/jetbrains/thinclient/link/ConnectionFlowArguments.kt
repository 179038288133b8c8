package com.jetbrains.thinclient.link

import java.net.URI

/** A request to connect: the name shown to the host's users and the host's link. */
data class ConnectionFlowArguments(val userName: String, val uri: URI)
