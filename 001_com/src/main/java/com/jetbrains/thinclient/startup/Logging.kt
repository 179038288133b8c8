/*
 * Declares a file-private Logger created through logger for the ClientLog type.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

private val log: Logger = logger<ClientLog>()
