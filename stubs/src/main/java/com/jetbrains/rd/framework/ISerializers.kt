// Stand-in for the host rd library's interface: the registry of the serializers of a protocol.
package com.jetbrains.rd.framework

interface ISerializers {
  /** Registers the serializers of [owner] (a model) once; a second registration of the same owner is ignored. */
  fun registerSerializersOwnerOnce(owner: Any)

  fun isRegistered(owner: Any): Boolean
}
