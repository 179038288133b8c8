// Stand-in for the host rd library's class: hands out nested lifetimes, ending the previous one each time.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  @Synchronized
  fun next(): LifetimeDefinition {
    current?.terminate()
    val next = parent.createNested()
    current = next
    return next
  }

  @Synchronized
  fun terminateCurrent() {
    current?.terminate()
    current = null
  }

  fun isTerminated(): Boolean = current?.isAlive != true
}
