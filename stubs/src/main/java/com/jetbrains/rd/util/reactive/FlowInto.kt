// Stand-in for the host rd library's helper: copies every value of a source into a property while a lifetime lives.
@file:JvmName("FlowIntoKt")
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) {
  advise(lifetime) { target.value = it }
}
