// Stand-in for the host rd library's class: a scope that runs its termination actions once, newest first.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class Lifetime internal constructor(private val parent: Lifetime?) {
  private val actions = ArrayList<() -> Unit>()
  @Volatile private var alive = true

  val isAlive: Boolean get() = alive

  /** Runs [action] when this lifetime ends (at once if it has already ended). */
  fun onTermination(action: () -> Unit) {
    synchronized(actions) {
      if (alive) { actions.add(action); return }
    }
    action()
  }

  /** Runs [opening] and returns its result; [terminationAction] runs when this lifetime ends. Fails if the lifetime has already ended. */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    if (!isAlive) throw IllegalStateException("the lifetime has already ended")
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  /** Runs [action] when this lifetime ends; does nothing (and gives false) when it has already ended. */
  fun onTerminationIfAlive(action: () -> Unit): Boolean {
    synchronized(actions) {
      if (!alive) return false
      actions.add(action)
      return true
    }
  }

  /** While alive: runs [opening], and [terminationAction] when the lifetime ends; returns the opening's value (null when not alive). */
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!isAlive) return null
    val value = opening()
    onTermination(terminationAction)
    return value
  }

  /** As the two-argument form, then runs [block] while alive. */
  suspend fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit, block: suspend () -> Unit) {
    if (!isAlive) return
    opening()
    onTermination(terminationAction)
    block()
  }

  fun createNested(): LifetimeDefinition {
    val nested = LifetimeDefinition(this)
    onTermination { nested.terminate() }
    return nested
  }

  internal fun doTerminate() {
    val toRun: List<() -> Unit>
    synchronized(actions) {
      if (!alive) return
      alive = false
      toRun = actions.reversed()
      actions.clear()
    }
    for (action in toRun) action()
  }

  /** A coroutine scope whose job is cancelled when this lifetime ends. */
  val coroutineScope: CoroutineScope by lazy {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    onTermination { scope.cancel() }
    scope
  }

  companion object {
    /** A lifetime that never ends. */
    @JvmField val Eternal: Lifetime = Lifetime(null)

    val eternal: Lifetime get() = Eternal

    fun intersect(vararg lifetimes: Lifetime): LifetimeDefinition {
      val result = LifetimeDefinition(null)
      for (lifetime in lifetimes) lifetime.onTermination { result.terminate() }
      return result
    }
  }
}


/** True once the lifetime has ended. */
val Lifetime.isNotAlive: Boolean get() = !isAlive
