/*
 * Packs a scope, context and block into an ApplicationScopeLauncher, builds arguments from it, and
 * calls a reflectively looked-up method on the target with them.
 */
package com.jetbrains.thinclient.startup

import com.intellij.ide.remote.proxy.z0
import com.jetbrains.codeWithMe.model.r
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Reflectively invokes a method on [target], passing a launcher that runs [block] in [context].
 */
private class ProtocolInvokeCoroutine(
  private val target : z0,
  private val context: CoroutineContext,
  private val block  : suspend CoroutineScope.() -> Unit
) {
  fun invokeSuspend( scope: CoroutineScope ) {
    val key = 48862382186573L
    // argsKey is derived from key by XOR, so changing key also changes the argument lookup.
    val argsKey = key xor 0xa2ab2e63699L
    val args = r.a( ApplicationScopeLauncher( scope, context, block ), argsKey )
    val method = r.d( -1995648908206886297L, key )
    try {
      method.invoke( target, *args )
    } catch( e: InvocationTargetException ) {
      throw e.targetException
    }
  }
}
