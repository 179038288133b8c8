package com.jetbrains.thinclient.startup.connection

/** What a session that connected starts with: its client configuration. */
typealias ConnectionResult = com.jetbrains.thinclient.startup.config.ClientConfig
