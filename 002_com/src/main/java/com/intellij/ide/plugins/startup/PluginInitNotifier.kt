/*
 * Waits for the core plugin set to finish initialising, then hands it to the stored consumer via a
 * method found by reflection.
 */
package com.intellij.ide.plugins.startup

import com.app.core.platform.cache.ReflectionHelper
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginSet
import java.lang.reflect.InvocationTargetException
import java.util.function.Consumer

internal class PluginInitNotifier {
  private val consumer: Consumer<PluginSet>

  constructor(consumer: Consumer<PluginSet>) {
    this.consumer = consumer
  }

  public suspend operator fun invoke() {
    // Suspends until initPluginFuture completes; if it fails, await throws and the consumer is not
    // called.
    val pluginSet = PluginManagerCore.initPluginFuture.await()
    // The consumer receives the plugin set through a reflectively resolved method
    val arguments = ReflectionHelper.toArguments(pluginSet)
    val method = ReflectionHelper.findMethod(3729584744446062177L, 50651768435704L)
    try {
      method.invoke(consumer, *arguments)
    } catch (e: InvocationTargetException) {
      // The consumer's own exception is rethrown in place of the reflection wrapper.
      throw e.targetException
    }
  }
}
