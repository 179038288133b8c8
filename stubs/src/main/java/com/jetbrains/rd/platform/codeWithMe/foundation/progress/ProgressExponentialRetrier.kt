// Stand-in for the host platform's retrier settings: the delay before progress is first shown.
package com.jetbrains.rd.platform.codeWithMe.foundation.progress

import java.util.function.Supplier
import kotlin.time.Duration.Companion.milliseconds

object ProgressExponentialRetrier {
  /** The initial delay, from the registry key `progress.initial.delay.ms` (default 500 ms). */
  @JvmStatic
  fun initialDelay(): Supplier<Any> = Supplier { com.intellij.openapi.util.registry.Registry.intValue("progress.initial.delay.ms", 500).toLong().milliseconds }
}
