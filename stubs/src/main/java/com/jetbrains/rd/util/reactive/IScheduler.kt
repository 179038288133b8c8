// Stand-in for the host rd library's interface: runs queued actions on some thread.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)

  val isActive: Boolean
}
