/*
 * Sets up a logger for this file, keyed to the JetBrainsClientConfigImportSettings class.
 */
package com.intellij.openapi.application

import com.intellij.openapi.diagnostic.Logger

private val LOG = Logger.getInstance(JetBrainsClientConfigImportSettings::class.java)
