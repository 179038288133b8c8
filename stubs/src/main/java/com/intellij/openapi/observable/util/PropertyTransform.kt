// Stand-in for the host platform's helper: a view of a property through a mapping and its backward mapping.
@file:JvmName("PropertyTransformKt")
package com.intellij.openapi.observable.util

import com.intellij.openapi.observable.properties.ObservableMutableProperty

fun <T, R> ObservableMutableProperty<T>.transform(map: (T) -> R, backwardMap: (R) -> T): ObservableMutableProperty<R> {
  val source = this
  return object : ObservableMutableProperty<R> {
    override fun get(): R = map(source.get())
    override fun set(value: R) = source.set(backwardMap(value))
    override fun afterChange(listener: (R) -> Unit) = source.afterChange { listener(map(it)) }
  }
}
