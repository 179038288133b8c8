package com.jetbrains.thinclient.startup

/** What the client is at in its session: the project it works on. */
class ClientState(val projectId: String)
