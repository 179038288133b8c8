package com.jetbrains.thinclient.link

/** Event handled by [LinkConnectionLoop]: a new connection or a disconnect. */
sealed interface ConnectionEvent
