package com.jetbrains.thinclient.startup

/**
 * The service that keeps the client's connection up to date with its settings: the callers hand a
 * [ConnectionManager] where an `UpdateService` is taken and back, so it is that class.
 */
internal typealias UpdateService = ConnectionManager
