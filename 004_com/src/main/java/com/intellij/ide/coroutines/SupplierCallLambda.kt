package com.intellij.ide.coroutines

import java.util.function.Supplier
import kotlinx.coroutines.coroutineScope

/**
 * Calls the [Supplier] inside a coroutine scope and returns its result.
 */
internal suspend fun <T:Any?> Supplier<out T?>.callSupplier(): T? {
    return coroutineScope {
        this@callSupplier.get()
    }
}
