// Stand-in for the host rd library's class: holds a value once set and tells its listeners of each new value.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class OptProperty<T : Any> : IOptProperty<T>, ISource<T> {
  private val signal = Signal<T>()

  @Volatile
  override var valueOrNull: T? = null
    private set

  override fun set(newValue: T) {
    if (valueOrNull == newValue) return
    valueOrNull = newValue
    signal.fire(newValue)
  }

  /** Tells [handler] the current value (if any) at once, then each new one. */
  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    signal.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}
