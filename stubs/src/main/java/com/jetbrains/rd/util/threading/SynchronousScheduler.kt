// Stand-in for the host rd library's object: a scheduler that runs each action at once on the calling thread.
package com.jetbrains.rd.util.threading

object SynchronousScheduler {
  fun queue(action: () -> Unit) = action()

  val isActive: Boolean get() = true
}
