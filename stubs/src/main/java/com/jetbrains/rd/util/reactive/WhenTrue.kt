// Stand-in for the host rd library's function: runs an action each time a flag becomes true, for as long as it stays true.
@file:JvmName("WhenTrueKt")
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/** Calls [action] with the current value's lifetime each time this flag is (or becomes) true, while [lifetime] lives. */
fun IPropertyView<Boolean>.whenTrue(lifetime: Lifetime, action: (Lifetime) -> Unit) {
  view(lifetime) { valueLifetime, value -> if (value) action(valueLifetime) }
}
