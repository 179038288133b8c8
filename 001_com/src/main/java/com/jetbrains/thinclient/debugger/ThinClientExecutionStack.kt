package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XExecutionStack

/** A thread's stack as the host reports it; its frames are fetched once and kept until dropped. */
class ThinClientExecutionStack(displayName: String, private val loadFrames: () -> List<String>) : XExecutionStack(displayName) {
  @Volatile private var frames: List<String>? = null

  /** The frames, fetched from the host on first use. */
  fun frames(): List<String> = frames ?: loadFrames().also { frames = it }

  /** Forgets the kept frames, so the next use fetches them again. */
  fun dropStackFrameCache() {
    frames = null
  }
}
