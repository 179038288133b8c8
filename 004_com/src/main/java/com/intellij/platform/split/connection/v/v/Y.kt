package com.intellij.platform.split.connection.v.v

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A timeout of the session tuning, kept in milliseconds. */
class Y(@Volatile var millis: Long) {
  val duration: Duration get() = millis.milliseconds
}
