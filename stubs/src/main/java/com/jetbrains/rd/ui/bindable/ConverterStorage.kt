// Stand-in for the host rd UI library's class: the Swing components built for host controls in a session, by data id.
package com.jetbrains.rd.ui.bindable

import com.intellij.openapi.client.ClientAppSession
import java.util.concurrent.ConcurrentHashMap
import javax.swing.JComponent

class ConverterStorage {
  private val components = ConcurrentHashMap<String, JComponent>()

  /** Records the component built for data id [id] (done by the library when it builds a view). */
  fun register(id: String, component: JComponent) {
    components[id] = component
  }

  fun tryGetComponentByDataId(id: String): JComponent? = components[id]

  companion object {
    private val storages = ConcurrentHashMap<ClientAppSession, ConverterStorage>()

    @JvmStatic
    fun getInstance(session: ClientAppSession): ConverterStorage = storages.computeIfAbsent(session) { ConverterStorage() }
  }
}
