// Stand-in for the host rd library's class: a set of registered serializer owners.
package com.jetbrains.rd.framework

import java.util.concurrent.ConcurrentHashMap

class Serializers : ISerializers {
  private val owners = ConcurrentHashMap.newKeySet<Any>()

  override fun registerSerializersOwnerOnce(owner: Any) {
    owners.add(owner)
  }

  override fun isRegistered(owner: Any): Boolean = owner in owners
}
