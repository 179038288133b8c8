// Stand-in for the host rd library's interface: one protocol connection with its lifetime and model extensions.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.reflect.KClass

interface IProtocol {
  val name: String
  val lifetime: Lifetime

  /** The model extension of type [clazz] of this protocol, created by [create] on first request. */
  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T

  /** Renews this protocol's wire to the other side; true once it is connected again. A protocol without a renewable wire can't. */
  fun reconnect(): Boolean = false
}
