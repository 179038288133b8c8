/*
 * Hands the highlighter registration host model, built from the protocol, to the shared
 * FrontendHighlighterRegistrationHost while the protocol is being initialized.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.ide.model.highlighterRegistration.getHighlighterRegistrationHostModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rdclient.daemon.components.FrontendHighlighterRegistrationHost
import com.jetbrains.rdclient.protocol.FrontendProtocolInitializer

class HighlighterRegistrationInitializer : FrontendProtocolInitializer {
    override fun initialize(protocol: IProtocol) {
        // The lifetime and the model both come from the same protocol instance.
        FrontendHighlighterRegistrationHost.getInstance().onRegistrationHostModelCreated (
            protocol.lifetime,
            protocol.getHighlighterRegistrationHostModel()
        )
    }
}
