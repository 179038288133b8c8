package com.intellij.ide.remote.proxy;

/**
 * Schedules the ticket refreshes of a proxy.
 */
interface TicketController {
}
