package com.jetbrains.thinclient.startup

import java.net.URI

/** What the client is at in its session: where it connects to, and the project it works on. */
class ClientState(uri: URI, val projectId: String) : ClientConfig(uri)
