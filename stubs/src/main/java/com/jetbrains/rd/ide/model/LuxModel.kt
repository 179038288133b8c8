// Stand-in for the host protocol model: the remote panels model; registers its serializers.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.ISerializers

class LuxModel {
  companion object {
    fun register(serializers: ISerializers) = serializers.registerSerializersOwnerOnce(LuxModel)
  }
}
