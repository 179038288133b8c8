package com.jetbrains.thinclient.connection.options

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** Options of the client's connection. */
object ConnectionOptions {
  /** The pause between two attempts to connect (registry key `thinclient.retry.delay.ms`, default 1000 ms). */
  val retryDelay: Property<Duration> = Property(Registry.intValue("thinclient.retry.delay.ms", 1000).toLong().milliseconds)
}
