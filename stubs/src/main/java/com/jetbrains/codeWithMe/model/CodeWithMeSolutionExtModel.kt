// Stand-in for the host protocol model: the solution extension model; registers its serializers.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.ISerializers

class CodeWithMeSolutionExtModel {
  companion object {
    fun register(serializers: ISerializers) = serializers.registerSerializersOwnerOnce(CodeWithMeSolutionExtModel)
  }
}
