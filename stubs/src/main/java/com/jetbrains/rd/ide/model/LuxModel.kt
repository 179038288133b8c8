// Stand-in for the host protocol model: the remote panels model; registers its serializers.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.util.reactive.ViewableMap

class LuxModel {
  /** The host's windows that the client shows, by id. */
  val windows: ViewableMap<Int, LxWindow> = ViewableMap()

  companion object {
    fun register(serializers: ISerializers) = serializers.registerSerializersOwnerOnce(LuxModel)
  }
}

val IProtocol.luxModel: LuxModel
  get() = getOrCreateExtension(LuxModel::class) { LuxModel() }
