// Stand-in for the host rd library's helper: puts an entry into a map for as long as a lifetime lives.
@file:JvmName("LifetimedMapsKt")
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun <K, V> MutableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  if (!lifetime.isAlive) return
  put(key, value)
  lifetime.onTermination { remove(key, value) }
}
