// Stand-in for the host's logger: writes to stderr; trace is off unless the fleet.trace system property is true.
package fleet.util.logging

class KLogger(private val name: String) {
  val isTraceEnabled: Boolean get() = java.lang.Boolean.getBoolean("fleet.trace")
  val isWarnEnabled: Boolean get() = true

  fun trace(message: String) {
    if (isTraceEnabled) System.err.println("TRACE [$name] $message")
  }

  fun warn(t: Throwable?, message: String) {
    System.err.println("WARN [$name] $message" + (t?.let { ": $it" } ?: ""))
  }
}
