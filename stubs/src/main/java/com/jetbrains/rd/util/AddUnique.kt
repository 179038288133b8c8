// Stand-in for the host rd library's function: adds a value while a lifetime lives.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Adds [value] (which must not be present yet) and removes it when [lifetime] ends. */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  if (!lifetime.isAlive) return
  if (contains(value)) throw IllegalArgumentException("value already added: $value")
  add(value)
  lifetime.onTermination { remove(value) }
}
