/*
 * Carries a ClientConfig value typed as both ConfigSource and ConnectionOutcome.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.startup.result.ClientConfig

class ClientConfigHolder(val config: ClientConfig) : ConfigSource, ConnectionOutcome
