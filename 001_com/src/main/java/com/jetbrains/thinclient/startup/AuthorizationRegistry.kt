package com.jetbrains.thinclient.startup

import java.util.concurrent.ConcurrentHashMap

/** What the client holds to authorize its requests to one server. */
sealed class AuthorizationEntry

/** Authorization of each server the client talks to, by server URL (without a trailing slash). */
object AuthorizationRegistry {
  private val entries = ConcurrentHashMap<String, AuthorizationEntry>()

  operator fun get(serverUrl: String): AuthorizationEntry? = entries[serverUrl]

  operator fun set(serverUrl: String, entry: AuthorizationEntry) {
    entries[serverUrl] = entry
  }

  fun store(serverUrl: String, entry: AuthorizationEntry) = set(serverUrl, entry)

  fun remove(serverUrl: String) {
    entries.remove(serverUrl)
  }
}
