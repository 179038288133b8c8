package com.jetbrains.thinclient.connection

// Collects the event's flow, wrapped in a FlowAdapter, into the shared collector.
private class FlowCollectCoroutine(
    private val source: ClientEvent
) {
    suspend fun run() {
        FlowAdapter(ClientEvent.getFlow(source)).collect(CollectorHolder.collector)
    }
}
