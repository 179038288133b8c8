// Stand-in for the host platform's class: one client session, named after its protocol; its state is a property.
package com.jetbrains.rd.platform.codeWithMe.v.v.f

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class ClientSessionHandle(val name: String, val lifetime: LifetimeDefinition) {
  private val state = SessionStateProperty(lifetime)

  fun z(): SessionStateProperty = state
}
