package com.jetbrains.thinclient.startup

import kotlin.coroutines.Continuation

/**
 * Owner of the hidden string table of the startup classes. Its table is empty, so every lookup fails with a clear
 * exception; callers that read it fail where they read it.
 */
internal class StringTable {
  /** Where a session's connection is attached. */
  interface ConnectionHost {
    fun attach(connection: ClientConnection)
  }

  companion object {
    private fun noEntry(what: String): Nothing = throw IllegalStateException("no entry for $what: the string table is empty")

    /** The key a launched session is registered under. */
    val key: String
      get() = noEntry("key")

    val connectionHost: ConnectionHost
      get() = noEntry("connectionHost")

    fun strings(): Array<String>? = noEntry("strings")

    fun entries(): Array<String>? = noEntry("entries")

    /** Runs the table's suspend function for [owner], resumed through [continuation]. */
    fun runSuspend(owner: StringTable, argument: Any?, savedObject: Any?, continuation: Continuation<Any?>): Any? =
      noEntry("runSuspend")
  }
}
