// Stand-in for the host platform's promise helpers.
package org.jetbrains.concurrency

import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

object Promises {
  @JvmStatic
  fun <T> resolvedPromise(value: T): Promise<T> = Promise(CompletableFuture.completedFuture(value))

  @JvmStatic
  fun <T> cancelledPromise(): Promise<T> = Promise(CompletableFuture.failedFuture(CancellationException("cancelled")))

  @JvmStatic
  fun <T> rejectedPromise(error: Throwable): Promise<T> = Promise(CompletableFuture.failedFuture(error))
}
