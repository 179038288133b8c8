package com.jetbrains.thinclient.startup

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.startup.customization.ClientCustomizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs one customizer in the scope it is invoked with; its failure is logged and does not end the connection flow.
 * [completion] is the continuation the launching coroutine hands over (none when started directly).
 */
internal class CustomizerInitializer(private val customizer: ClientCustomizer, private val completion: Continuation<Unit>?) {
  suspend operator fun invoke(scope: CoroutineScope) {
    try {
      customizer.customize()
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      Logger.getInstance(CustomizerInitializer::class.java).warn("customizer ${customizer.javaClass.name} failed", e)
    }
  }
}
