package com.jetbrains.thinclient.execution

/** External build systems of the thin client. */
internal object ThinClientExternalSystemManager {
  /** The ids of the external build systems the thin client runs itself: it runs none, so the array is empty. */
  fun ids(): IntArray = IntArray(0)
}
