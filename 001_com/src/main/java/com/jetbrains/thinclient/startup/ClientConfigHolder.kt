package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.startup.config.ClientConfig

class ClientConfigHolder(val config: ClientConfig) : ConfigSource
