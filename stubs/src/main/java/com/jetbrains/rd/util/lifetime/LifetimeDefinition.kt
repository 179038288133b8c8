// Stand-in for the host rd library's class: a lifetime that its owner can end.
package com.jetbrains.rd.util.lifetime

open class LifetimeDefinition internal constructor(parent: Lifetime?) : Lifetime(parent) {
  constructor() : this(null)

  val lifetime: Lifetime get() = this

  /** Ends this lifetime: its termination actions run, newest first. */
  fun terminate() = doTerminate()
}
