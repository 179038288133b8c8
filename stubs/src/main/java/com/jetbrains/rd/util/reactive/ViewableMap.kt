// Stand-in for the host rd library's class: a map that tells its listeners of each added, updated and removed entry.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

class ViewableMap<K : Any, V : Any> private constructor(private val map: ConcurrentHashMap<K, V>) : IViewableMap<K, V>, Map<K, V> by map {
  constructor() : this(ConcurrentHashMap())

  private val events = Signal<IViewableMap.Event<K, V>>()

  /** Changes are made one at a time, each told to the listeners before the next, and not while a view starts. */
  fun put(key: K, value: V) = synchronized(this) {
    val old = map.put(key, value)
    events.fire(if (old == null) IViewableMap.Event.Add(key, value) else IViewableMap.Event.Update(key, old, value))
  }

  fun remove(key: K): Unit = synchronized(this) {
    val old = map.remove(key) ?: return
    events.fire(IViewableMap.Event.Remove(key, old))
  }

  override fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) = events.advise(lifetime, handler)

  /** Tells [handler] of each entry now held and, while [lifetime] lives, each entry added or removed (a replaced one is removed, then added). */
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) = synchronized(this) {
    for ((key, value) in map.entries.toList()) handler(AddRemove.Add, key, value)
    advise(lifetime) { event ->
      when (event) {
        is IViewableMap.Event.Add -> handler(AddRemove.Add, event.key, event.newValue)
        is IViewableMap.Event.Update -> {
          handler(AddRemove.Remove, event.key, event.oldValue)
          handler(AddRemove.Add, event.key, event.newValue)
        }
        is IViewableMap.Event.Remove -> handler(AddRemove.Remove, event.key, event.oldValue)
      }
    }
  }
}
