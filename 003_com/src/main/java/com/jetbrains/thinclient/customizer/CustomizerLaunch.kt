package com.jetbrains.thinclient.customizer

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.connection.termination.ClientCustomizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Runs one customizer; its failure is logged and does not end the connection flow. */
internal class CustomizerLaunch(private val customizer: ClientCustomizer) {
  suspend fun run(scope: CoroutineScope) {
    try {
      customizer.customize()
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      Logger.getInstance(CustomizerLaunch::class.java).warn("customizer ${customizer.javaClass.name} failed", e)
    }
  }
}
