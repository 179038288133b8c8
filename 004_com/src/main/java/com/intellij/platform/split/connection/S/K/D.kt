package com.intellij.platform.split.connection.S.K

/** The lobby's answer that the host cannot take the client now. */
object D
