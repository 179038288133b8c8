package com.jetbrains.thinclient.starter

/** The application starter of the client: `thinClient <host link> [user name]`. */
class ThinClientStarter : ThinClientStarterBase()
