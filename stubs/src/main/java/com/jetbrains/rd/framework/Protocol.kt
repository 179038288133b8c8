// Stand-in for the host rd library's class: a protocol that keeps one instance of each model extension.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

open class Protocol(override val name: String, override val lifetime: Lifetime) : IProtocol {
  private val extensions = ConcurrentHashMap<KClass<*>, Any>()

  /** The serializers registered for this protocol. */
  val serializers: ISerializers = Serializers()

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T {
    var created = false
    val model = extensions.computeIfAbsent(clazz) { created = true; create() } as T
    // the host tells the descriptor's listeners of each model it creates
    if (created) com.jetbrains.rdclient.protocol.ProtocolExtensionListener.modelCreated(lifetime, model)
    return model
  }
}
