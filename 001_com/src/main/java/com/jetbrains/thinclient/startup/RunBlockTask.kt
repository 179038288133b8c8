/*
 * Wraps a block so it can be executed later through run.
 */
package com.jetbrains.thinclient.startup

private class RunBlockTask(private val block: () -> Unit) {
    fun run() {
        block()
    }
}
