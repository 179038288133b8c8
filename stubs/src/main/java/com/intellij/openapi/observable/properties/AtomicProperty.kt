// Stand-in for the host platform's class: a value that tells its listeners when it is set.
package com.intellij.openapi.observable.properties

import java.util.concurrent.CopyOnWriteArrayList

class AtomicProperty<T>(initial: T) : ObservableMutableProperty<T> {
  @Volatile private var value: T = initial
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  override fun get(): T = value

  override fun set(newValue: T) {
    value = newValue
    for (listener in listeners) listener(newValue)
  }

  override fun afterChange(listener: (T) -> Unit) {
    listeners.add(listener)
  }
}
