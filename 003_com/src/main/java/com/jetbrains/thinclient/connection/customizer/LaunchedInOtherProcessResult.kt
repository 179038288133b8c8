package com.jetbrains.thinclient.connection.customizer

import com.jetbrains.thinclient.connection.ConnectionRequestResult

/** The request was launched in another client process; nothing is left to do in this one. */
class LaunchedInOtherProcessResult : ConnectionRequestResult {
  override suspend fun proceed() {}
}
