/*
 * Awaits the deferred, then applies the stored function to its result via a method found by
 * reflection, and returns what the function returns.
 */
package com.intellij.ide.plugins.startup

import com.app.core.platform.cache.ReflectionHelper
import kotlinx.coroutines.Deferred
import java.lang.reflect.InvocationTargetException
import java.util.function.Function

internal class FunctionAwaiter {
  private val function: Function<*, *>
  private val deferred: Deferred<*>

  constructor(function: Function<*, *>, deferred: Deferred<*>) {
    this.function = function
    this.deferred = deferred
  }

  public suspend operator fun invoke(): Any? {
    // If the deferred failed or was cancelled, await throws here and the function never runs.
    val value = deferred.await()
    // The function is applied to the awaited value through a reflectively resolved method
    val arguments = ReflectionHelper.toArguments(value)
    val method = ReflectionHelper.findMethod(5285149847700069572L, 75667066145051L)
    try {
      return method.invoke(function, *arguments)
    } catch (e: InvocationTargetException) {
      // Rethrowing the target exception lets the function's own failure reach the caller
      // unwrapped.
      throw e.targetException
    }
  }
}
