/*
 * Defers launching a suspend block: z_3 starts it as a new coroutine in the constructor's scope
 * and context, while z returns the application's own coroutine scope.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.ApplicationManager
import com.intellij.ide.z.T
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ApplicationScopeLauncher internal constructor(private val scope: CoroutineScope, private val context: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) : T {
  override fun z(): CoroutineScope =
    ApplicationManager.getApplication().coroutineScope

  override fun z_3() {
    with(scope) {
      // Each call to z_3 starts another, independent coroutine.
      launch(context = context, block = block)
    }
  }
}
