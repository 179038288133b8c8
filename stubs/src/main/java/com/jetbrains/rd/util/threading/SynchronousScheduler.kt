// Stand-in for the host rd library's object: a scheduler that runs each action at once on the calling thread.
package com.jetbrains.rd.util.threading

object SynchronousScheduler : com.jetbrains.rd.util.reactive.IScheduler {
  override fun queue(action: () -> Unit) = action()

  override val isActive: Boolean get() = true
}
