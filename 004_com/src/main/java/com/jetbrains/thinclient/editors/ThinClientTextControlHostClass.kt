package com.jetbrains.thinclient.editors

/** Hosts the text controls that the host binds to client editors. */
class ThinClientTextControlHost
