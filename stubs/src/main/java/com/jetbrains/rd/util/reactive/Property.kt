// Stand-in for the host rd library's class: holds a value and tells its listeners when it changes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class Property<T>(initial: T) : IProperty<T> {
  private val signal = Signal<T>()

  @Volatile
  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      signal.fire(newValue)
    }

  override val change: ISource<T> get() = signal

  /** Tells [handler] the current value at once, then each change. */
  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    signal.advise(lifetime, handler)
    handler(value)
  }
}
