// Stand-in for the host rd library's class: a property shared with the other side; changes made here are local changes.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.base.RdReactiveBase
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Property

class RdProperty<T>(initial: T) : RdReactiveBase(), IProperty<T> {
  private val property = Property(initial)

  /** Setting the value here is a local change while the listeners run. */
  override var value: T
    get() = property.value
    set(newValue) {
      isLocalChange = true
      try {
        property.value = newValue
      }
      finally {
        isLocalChange = false
      }
    }

  /** A value that came from the other side: not a local change. */
  fun receiveRemote(newValue: T) {
    property.value = newValue
  }

  override val change: ISource<T> get() = property.change

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) = property.advise(lifetime, handler)
}
