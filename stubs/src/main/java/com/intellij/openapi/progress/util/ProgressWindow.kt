// Stand-in for the host platform's class: a progress window; its creation is published to Listener subscribers.
package com.intellij.openapi.progress.util

import com.intellij.openapi.progress.EmptyProgressIndicator
import com.intellij.util.messages.Topic

open class ProgressWindow(val title: String) : EmptyProgressIndicator() {
  interface Listener {
    fun progressWindowCreated(pw: ProgressWindow)
  }

  companion object {
    @JvmField
    val TOPIC: Topic<Listener> = Topic("progress window created", Listener::class.java)
  }
}
