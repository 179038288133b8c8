// Stand-in for the host client framework's interface: an extension that registers serializers at start.
package com.jetbrains.rdclient.protocol

import com.jetbrains.rd.framework.ISerializers

interface RdStartUpSerializerRegistrar {
  fun register(serializers: ISerializers)
}
