package com.intellij.platform.split.connection.S.K

/** The lobby's answer that the host takes the client back into its session. */
object U
