/*
 * Suspend function object shaped like a coroutine builder block; it completes once
 * composite.waitForAvailable() returns.
 */
package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope

internal class ThinClientTabIconHolderIconProcessingWaitingClosure1x1(private val composite: EditorComposite) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is not used.
   */
  override suspend fun invoke(p1: CoroutineScope) {
    composite.waitForAvailable()
  }
}
