/*
 * Runs a suspending block by wrapping it, with its scope and context, in a ScopedCallback and
 * handing that to a listener method found through ReflectionHelper. The arguments include two
 * values split from one mixed key. Errors thrown inside the invoked method are rethrown unwrapped.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.coroutines.ClientListener
import com.jetbrains.codeWithMe.model.ReflectionHelper
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

internal class InvokeCoroutine(
  private val callable: ClientListener,
  private val context: CoroutineContext,
  private val block: suspend CoroutineScope.() -> Unit,
) {
  // Hands a callback wrapping the scope to the listener through a reflectively resolved method
  suspend operator fun invoke(scope: CoroutineScope) {
    val key = 75899334691288L
    val mixed = key xor 0x1e2bb771f534L
    val high = mixed ushr 16
    // Shifting left and then unsigned right by 48 keeps only the low 16 bits of mixed, while high
    // holds the upper bits.
    val low = (mixed shl 48 ushr 48).toInt()
    val args = ReflectionHelper.buildArguments(
      high,
      ScopedCallback(scope, context, block),
      low.toShort(),
    )
    val method = ReflectionHelper.findMethod(
      914879334175323306L,
      key,
    )
    try {
      method!!.invoke(callable, *args)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }
}
