/*
 * Declares a logger private to this file, named after the SessionState class.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.diagnostic.logger

private val log = logger<SessionState>()
