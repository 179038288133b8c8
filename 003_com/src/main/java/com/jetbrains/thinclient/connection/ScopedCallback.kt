package com.jetbrains.thinclient.connection

import com.intellij.ide.license.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A callback that, when invoked, runs [block] in [scope] with [context]. */
internal class ScopedCallback(
  private val scope: CoroutineScope,
  private val context: CoroutineContext,
  private val block: suspend CoroutineScope.() -> Unit,
) : Callback {
  override fun invoke() {
    scope.launch(context) { ScopedBlock(block).invoke(this) }
  }
}
