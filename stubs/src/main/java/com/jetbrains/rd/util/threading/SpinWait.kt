// Stand-in for the host rd library's helper: waits (spinning, then sleeping briefly) until a condition holds.
package com.jetbrains.rd.util.threading

import com.jetbrains.rd.util.lifetime.Lifetime
import java.time.Duration

object SpinWait {
  /** True when [condition] held before [timeout] passed and while [lifetime] lived. */
  fun spinUntil(lifetime: Lifetime, timeout: Duration, condition: () -> Boolean): Boolean {
    val deadline = System.nanoTime() + timeout.toNanos()
    var spins = 0
    while (lifetime.isAlive) {
      if (condition()) return true
      if (System.nanoTime() >= deadline) return false
      if (++spins < 100) Thread.onSpinWait() else Thread.sleep(1)
    }
    return false
  }
}
