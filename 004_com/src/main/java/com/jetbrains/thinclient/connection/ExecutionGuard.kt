package com.jetbrains.thinclient.connection

/** The guard state the decompiled coroutines test before running their body: 0 stops them. */
object ExecutionGuard {
  @Volatile
  private var current: Int = 1

  fun state(): Int = current

  fun stop() {
    current = 0
  }
}
