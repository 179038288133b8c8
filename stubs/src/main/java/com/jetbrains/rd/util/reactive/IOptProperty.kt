// Stand-in for the host rd library's interface: a property that has no value until one is set.
package com.jetbrains.rd.util.reactive

interface IOptProperty<T : Any> {
  val valueOrNull: T?

  fun set(newValue: T)
}
