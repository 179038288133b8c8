// Stand-in for the host platform's interface: a value that can be read, set and listened to.
package com.intellij.openapi.observable.properties

interface ObservableMutableProperty<T> {
  fun get(): T

  fun set(value: T)

  fun afterChange(listener: (T) -> Unit)
}
