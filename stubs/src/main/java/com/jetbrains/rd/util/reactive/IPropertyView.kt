// Stand-in for the host rd library's interface: a readable value that tells its listeners of changes.
package com.jetbrains.rd.util.reactive

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>

  /** Calls [handler] with the current value and each new one; each value's lifetime ends when the value changes or [lifetime] ends. */
  fun view(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, handler: (com.jetbrains.rd.util.lifetime.Lifetime, T) -> Unit) {
    val values = com.jetbrains.rd.util.lifetime.SequentialLifetimes(lifetime)
    advise(lifetime) { value -> handler(values.next(), value) }
  }
}
