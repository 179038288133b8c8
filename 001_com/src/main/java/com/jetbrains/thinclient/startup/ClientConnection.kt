package com.jetbrains.thinclient.startup

import com.jetbrains.rd.util.lifetime.Lifetime

/** A connection of the client to a host; it lasts as long as [lifetime]. */
class ClientConnection(val lifetime: Lifetime)
