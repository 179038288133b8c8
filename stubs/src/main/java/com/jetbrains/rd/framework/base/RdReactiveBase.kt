// Stand-in for the host rd library's class: a protocol entity that knows whether the change being handled came from this side.
package com.jetbrains.rd.framework.base

abstract class RdReactiveBase {
  /** True while a change made on this side is being told to the listeners. */
  @Volatile var isLocalChange: Boolean = false
    protected set
}
