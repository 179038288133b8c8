/*
 * Application-level IntelliJ service that holds the CoroutineScope passed to its constructor.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.components.Service
import kotlinx.coroutines.CoroutineScope

@Service(Service.Level.APP)
internal class ScopeService(
    val scope: CoroutineScope
)
