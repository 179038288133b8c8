// Stand-in for the host protocol model of a project session: holds the models the frontend and host share.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class FrontendProtocolModel {
  private val extensions = ConcurrentHashMap<KClass<*>, Any>()

  /** The leads popup the host asks to show; null while there is none. */
  val leadsPopupModel: Property<LeadsPopupModel?> = Property(null)

  /** The hint the host asks to show; null while there is none. */
  val hint: Property<BeHint?> = Property(null)

  @Suppress("UNCHECKED_CAST")
  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T = extensions.computeIfAbsent(clazz) { create() } as T
}
