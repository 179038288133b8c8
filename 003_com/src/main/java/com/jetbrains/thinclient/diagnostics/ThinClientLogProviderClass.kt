package com.jetbrains.thinclient.diagnostics

/** Provides the client's log files to the diagnostics; its class names the log category of that work. */
class ThinClientLogProvider
