package com.intellij.platform.split.connection.v.v

/** The tuning of a client session's connection: its timeouts and buffer limits. */
interface i
