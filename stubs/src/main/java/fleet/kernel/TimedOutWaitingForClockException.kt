// Stand-in for the host kernel's exception: the awaited clock was not reached in time.
package fleet.kernel

class TimedOutWaitingForClockException(message: String) : RuntimeException(message)
