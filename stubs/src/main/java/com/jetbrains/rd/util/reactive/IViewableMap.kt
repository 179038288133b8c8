// Stand-in for the host rd library's interface: a map whose changes are told to listeners as events.
package com.jetbrains.rd.util.reactive

interface IViewableMap<K : Any, V : Any> : Map<K, V>, ISource<IViewableMap.Event<K, V>> {
  sealed class Event<K, V>(val key: K) {
    abstract val newValueOpt: V?

    class Add<K, V>(key: K, val newValue: V) : Event<K, V>(key) {
      override val newValueOpt: V? get() = newValue
    }

    class Update<K, V>(key: K, val oldValue: V, val newValue: V) : Event<K, V>(key) {
      override val newValueOpt: V? get() = newValue
    }

    class Remove<K, V>(key: K, val oldValue: V) : Event<K, V>(key) {
      override val newValueOpt: V? get() = null
    }
  }

  /**
   * Calls [handler] for each entry, now and later, with a lifetime that ends when the entry is removed or replaced, or [lifetime] ends.
   * The map's changes wait while a view starts, so a view started after another's sees no entry the other has not yet been told of.
   */
  fun view(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, handler: (com.jetbrains.rd.util.lifetime.Lifetime, Map.Entry<K, V>) -> Unit) = synchronized(this) {
    // each entry shown, with the lifetime it was shown for
    val shown = HashMap<K, Pair<V, com.jetbrains.rd.util.lifetime.LifetimeDefinition>>()
    fun show(key: K, value: V, held: Boolean) {
      val entryLifetime: com.jetbrains.rd.util.lifetime.LifetimeDefinition
      val replaced: Pair<V, com.jetbrains.rd.util.lifetime.LifetimeDefinition>?
      synchronized(shown) {
        // an entry a handler puts while the view starts reaches both the advice and the reading of the held entries: shown once
        if (if (held) key in shown else shown[key]?.first === value) return
        entryLifetime = lifetime.createNested()
        replaced = shown.put(key, value to entryLifetime)
      }
      replaced?.second?.terminate()
      handler(entryLifetime, java.util.AbstractMap.SimpleImmutableEntry(key, value))
    }
    advise(lifetime) { event ->
      when (event) {
        is Event.Add -> show(event.key, event.newValue, false)
        is Event.Update -> show(event.key, event.newValue, false)
        is Event.Remove -> synchronized(shown) { shown.remove(event.key) }?.second?.terminate()
      }
    }
    // entries held before the advice: the advice comes first, so that none put meanwhile is missed
    for ((key, value) in entries.toList()) show(key, value, true)
  }

  /** As the other [view], with the entry's key and value given apart. */
  fun view(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, handler: (com.jetbrains.rd.util.lifetime.Lifetime, K, V) -> Unit) {
    view(lifetime) { entryLifetime: com.jetbrains.rd.util.lifetime.Lifetime, entry: Map.Entry<K, V> -> handler(entryLifetime, entry.key, entry.value) }
  }
}
