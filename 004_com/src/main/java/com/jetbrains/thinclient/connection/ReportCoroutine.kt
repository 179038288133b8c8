/*
 * Forwards the connection, timeout and force flag unchanged to ClientDispatcher.report with
 * ClientEvent.dispatcher; run does not suspend.
 */
package com.jetbrains.thinclient.connection

private class ReportCoroutine(private val owner: Connection, private val timeout: Long, private val force: Boolean) {
    fun run() {
        ClientDispatcher.report(ClientEvent.dispatcher, owner, timeout, force)
    }
}
