/*
 * Turns one fixed URI into a predicate that asks a handler whether it can handle that URI.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.uri.UriHandler
import java.net.URI

class UriPredicate(private val uri: URI) : (UriHandler) -> Boolean {
    override fun invoke(handler: UriHandler): Boolean = handler.canHandle(uri)
}
