package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.Logger

private val LOG = Logger.getInstance(ThinClientLogProvider::class.java)
