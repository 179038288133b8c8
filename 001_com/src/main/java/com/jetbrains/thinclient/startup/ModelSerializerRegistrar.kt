/*
 * Registers the serializers of two protocol models, CodeWithMeSolutionExtModel and LuxModel, with
 * the serializer set handed to this startup registrar.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.codeWithMe.model.CodeWithMeSolutionExtModel
import com.jetbrains.rd.framework.ISerializers
import com.jetbrains.rd.ide.model.LuxModel
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar

class ModelSerializerRegistrar : RdStartUpSerializerRegistrar {
  override fun register(serializers: ISerializers) {
    CodeWithMeSolutionExtModel.register(serializers)
    LuxModel.register(serializers)
  }
}
