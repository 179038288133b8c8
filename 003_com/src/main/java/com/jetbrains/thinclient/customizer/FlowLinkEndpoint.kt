/*
 * Exposes a LinkConnectionFlow as a LinkEndpoint named after the flow.
 */
package com.jetbrains.thinclient.customizer

import com.jetbrains.thinclient.link.LinkConnectionFlow

class FlowLinkEndpoint(private val flow: LinkConnectionFlow) : LinkEndpoint {

    override suspend fun connect() {
        // Connects only when no status is current.
        if (ConnectionFlowItem.currentStatus() == null) {
            flow.connect()
        }
    }

    override val name: String = flow.name
}
