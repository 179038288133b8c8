// Stand-in for the host rd library's class: a map that tells its listeners of each added, updated and removed entry.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

class ViewableMap<K : Any, V : Any> private constructor(private val map: ConcurrentHashMap<K, V>) : IViewableMap<K, V>, Map<K, V> by map {
  constructor() : this(ConcurrentHashMap())

  private val events = Signal<IViewableMap.Event<K, V>>()

  fun put(key: K, value: V) {
    val old = map.put(key, value)
    events.fire(if (old == null) IViewableMap.Event.Add(key, value) else IViewableMap.Event.Update(key, old, value))
  }

  fun remove(key: K) {
    val old = map.remove(key) ?: return
    events.fire(IViewableMap.Event.Remove(key, old))
  }

  override fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) = events.advise(lifetime, handler)
}
