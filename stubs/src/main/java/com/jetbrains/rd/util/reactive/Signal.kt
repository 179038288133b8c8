// Stand-in for the host rd library's class: tells every live listener each fired value.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

open class Signal<T> : ISignal<T> {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  override fun fire(value: T) {
    for (listener in listeners) listener(value)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    listeners.add(handler)
    lifetime.onTermination { listeners.remove(handler) }
  }
}
