// Stand-in for the host kernel's vector clock and the clock this replica has reached.
package fleet.kernel

import fleet.util.CompressedVectorClock
import kotlinx.coroutines.delay

class VectorClock(val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock)
}

/** The clock this replica has reached so far; set as changes arrive. */
object ReachedClock {
  @Volatile var current: CompressedVectorClock = CompressedVectorClock(emptyMap())

  /** How long [await] waits, in milliseconds. */
  @Volatile var timeoutMillis: Long = 30_000
}

/** Suspends until this replica has reached this clock; fails after [ReachedClock.timeoutMillis]. */
suspend fun CompressedVectorClock.await() {
  val deadline = System.currentTimeMillis() + ReachedClock.timeoutMillis
  while (!ReachedClock.current.dominates(this)) {
    if (System.currentTimeMillis() > deadline) throw TimedOutWaitingForClockException("clock $this not reached")
    delay(10)
  }
}
