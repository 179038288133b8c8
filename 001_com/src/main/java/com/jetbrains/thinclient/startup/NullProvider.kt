/*
 * A ConnectionInfo provider whose invoke always returns null.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.model.ConnectionInfo

internal object NullProvider : () -> ConnectionInfo? {
    override fun invoke(): ConnectionInfo? = null
}
