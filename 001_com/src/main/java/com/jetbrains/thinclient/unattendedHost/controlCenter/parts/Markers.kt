package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

/**
 * The marker array that the obfuscated callers of this package and the debugger's (`ThinClientDebugProcess.bundles`)
 * test for null: the client sets none, so the array is empty.
 */
internal fun loadBundles(): IntArray? = IntArray(0)
