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
}
