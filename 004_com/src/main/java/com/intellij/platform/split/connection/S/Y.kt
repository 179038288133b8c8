package com.intellij.platform.split.connection.S

/** A state of the client's connection model. */
interface Y
