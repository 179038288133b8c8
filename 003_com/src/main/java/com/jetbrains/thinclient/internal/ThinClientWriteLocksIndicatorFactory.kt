package com.jetbrains.thinclient.internal

/** Factory of the status bar indicator that shows when the host holds write locks. */
class ThinClientWriteLocksIndicatorFactory {
  val id: String = "ThinClientWriteLocksIndicator"
}
