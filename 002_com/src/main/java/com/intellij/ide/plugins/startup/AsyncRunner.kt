package com.intellij.ide.plugins.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.function.Function
import java.util.function.Supplier

/**
 * Background work of the licensing code, handed to the coroutine adapters beside it: a delayed run
 * ([DelayedRunnable]), a block run as a child of a scope ([ReflectiveSupplierTask]), a value mapped
 * once another is done ([FunctionAwaiter]) and a wait for a value ([DeferredAwaiter]). Where an
 * adapter stops at its empty lookup table, the call stops there. The numeric key arguments are the
 * callers' lookup keys and do not change the result.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object AsyncRunner {
  /** Runs the action once after the delay in milliseconds. */
  @JvmStatic
  fun schedule(delayMillis: Long, action: Runnable, key: Long) {
    GlobalScope.launch { DelayedRunnable(delayMillis, action)() }
  }

  /** Runs the block as a child of the scope. */
  @JvmStatic
  fun <T> async(keyHigh: Long, keyLow: Char, scope: CoroutineScope, block: Supplier<T>): Deferred<T> =
    scope.async(block = ReflectiveSupplierTask(block)) as Deferred<T>

  /** A deferred value made from another's result by the mapping, run once that one is done. */
  @JvmStatic
  fun <T, R> launch(key: Long, scope: CoroutineScope, source: Deferred<T>, mapping: Function<in T, out R>): Deferred<R> =
    scope.async { FunctionAwaiter(mapping, source)() } as Deferred<R>

  /** Waits for the deferred value (from a thread that may block). */
  @JvmStatic
  fun <T> await(keyHigh: Long, keyLow: Char, deferred: Deferred<T>): T =
    runBlocking { DeferredAwaiter(deferred)() } as T
}
