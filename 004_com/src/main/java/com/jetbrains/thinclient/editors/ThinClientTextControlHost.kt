package com.jetbrains.thinclient.editors

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rdclient.editors.FrontendTextControlHost

private val logger: Logger = Logger.getInstance(ThinClientTextControlHost::class.java)

/** The client's host of the text controls that the host binds to client editors (the project's [FrontendTextControlHost] service). */
class ThinClientTextControlHost : FrontendTextControlHost()
