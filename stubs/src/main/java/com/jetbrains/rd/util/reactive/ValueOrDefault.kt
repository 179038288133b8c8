// Stand-in for the host rd library's function: a property's value, or a default while it has none.
package com.jetbrains.rd.util.reactive

fun <T : Any> IOptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
