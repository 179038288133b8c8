package com.jetbrains.thinclient.startup

/** Something a client session takes its configuration from. */
interface ConfigSource
