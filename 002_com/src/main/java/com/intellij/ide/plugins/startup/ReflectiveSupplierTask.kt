package com.intellij.ide.plugins.startup

import com.app.core.platform.cache.ReflectionHelper
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.InvocationTargetException
import java.util.function.Supplier

internal class ReflectiveSupplierTask(private val supplier: Supplier<*>) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? {
    // The method called on the supplier is resolved at runtime from a key pair.
    val args = ReflectionHelper.emptyArgs()
    val method = ReflectionHelper.resolveMethod(-4403513224286456892L, 103575021667039L)
    try {
      return method.invoke(supplier, *args)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }
}
