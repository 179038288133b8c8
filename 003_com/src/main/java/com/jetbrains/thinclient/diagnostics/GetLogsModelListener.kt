package com.jetbrains.thinclient.diagnostics

/** Listens to the host's requests for the client's logs; its class names the log category of that work. */
class GetLogsModelListener
