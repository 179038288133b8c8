// Stand-in for the host platform's promise: a value that arrives later, or an error, with callbacks.
package org.jetbrains.concurrency

import java.util.concurrent.CompletableFuture

open class Promise<T> internal constructor(internal val future: CompletableFuture<T>) {
  fun onSuccess(handler: (T) -> Unit): Promise<T> {
    future.thenAccept { handler(it) }
    return this
  }

  fun onError(handler: (Throwable) -> Unit): Promise<T> {
    future.exceptionally { handler(it); null }
    return this
  }

  fun isSucceeded(): Boolean = future.isDone && !future.isCompletedExceptionally
}

// AsyncPromise (a promise its owner resolves or rejects) is AsyncPromise.java, which extends this class.
