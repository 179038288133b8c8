/*
 * A function object that registers its protocol's serializers with whichever
 * RdStartUpSerializerRegistrar it is called with.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rdclient.protocol.RdStartUpSerializerRegistrar

internal class SerializerRegistrationLambda(
    private val protocol: Protocol,
) : (RdStartUpSerializerRegistrar) -> Unit {
    fun registerSerializers(registrar: RdStartUpSerializerRegistrar) = registrar.register(protocol.serializers)
    /**
     * Invoking the object delegates to registerSerializers, so both entry points behave the same
     * way.
     */
    override fun invoke(registrar: RdStartUpSerializerRegistrar) = registerSerializers(registrar)
}
