/*
 * Provides one shared supplier lambda that returns null on every call.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.v.k

internal object NullSessionSupplier {
    val instance: () -> k? = { null }
}
