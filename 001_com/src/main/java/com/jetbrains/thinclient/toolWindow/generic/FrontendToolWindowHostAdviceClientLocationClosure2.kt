package com.jetbrains.thinclient.toolWindow.generic

import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.util.reactive.IViewableMap

/**
 * Handler for active tool window changes of a specific client.
 *
 * @param client The key of the client for which this handler is intended.
 * @param handler The function to invoke with the client's new active tool window.
 */
internal class FrontendToolWindowHostAdviceClientLocationClosure2(private val client: String, private val handler: (RdActiveToolWindow?) -> Unit) : (IViewableMap.Event<String, RdActiveToolWindow>) -> Unit {
    override fun invoke(event: IViewableMap.Event<String, RdActiveToolWindow>) {
        if (event.key != client) {
            return
        }

        handler.invoke(event.newValueOpt)
    }
}
