// Stand-in for the host client framework's extension: told when the host creates a model (an extension) of a client's protocol.
package com.jetbrains.rdclient.protocol

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.util.lifetime.Lifetime
import java.lang.reflect.ParameterizedType

/** Registered in the descriptor as `protocolExtensionListener`; [T] is the class of the model it is told of. */
interface ProtocolExtensionListener<T : Any> {
  /** [model] was created on [session]'s protocol; it lives as long as [lifetime]. */
  fun extensionCreated(lifetime: Lifetime, session: ClientAppSession, model: T)

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<ProtocolExtensionListener<*>> = ExtensionPointName("com.intellij.protocolExtensionListener")

    /** Tells each listener of [model]'s class, with the application's client session. */
    @Suppress("UNCHECKED_CAST")
    fun modelCreated(lifetime: Lifetime, model: Any) {
      val app = ApplicationManager.getApplication() ?: return
      for (listener in EP_NAME.extensionList) {
        val type = listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
          .firstOrNull { it.rawType == ProtocolExtensionListener::class.java }?.actualTypeArguments?.single()
        if (type == model.javaClass) (listener as ProtocolExtensionListener<Any>).extensionCreated(lifetime, ClientSessionsUtil.getCurrentSession(app), model)
      }
    }
  }
}
