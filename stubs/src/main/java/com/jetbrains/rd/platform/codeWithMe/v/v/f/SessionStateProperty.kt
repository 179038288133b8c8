// Stand-in for the host platform's class: the state of a client session; dropping it ends the session.
package com.jetbrains.rd.platform.codeWithMe.v.v.f

import com.jetbrains.rd.platform.codeWithMe.v.z.v.f
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property

class SessionStateProperty(private val sessionLifetime: LifetimeDefinition) {
  private val state = Property<f?>(null)

  fun v(value: f) {
    state.value = value
  }

  fun v(): f? = state.value

  /** Drops the session. */
  fun d() {
    sessionLifetime.terminate()
  }
}
