// Stand-in for the host platform's class: the editors of one file tab; available once they are created.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.util.UserDataHolderBase
import kotlinx.coroutines.CompletableDeferred

open class EditorComposite : UserDataHolderBase() {
  private val available = CompletableDeferred<Unit>()

  fun markAvailable() {
    available.complete(Unit)
  }

  suspend fun waitForAvailable() {
    available.await()
  }
}
