/*
 * Suspend function object that hands its session to Notifier.collectSession with the shared
 * notifier.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

internal class SessionCollectorLambda(private val session: ClientConnection) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    Notifier.collectSession(NotifierHolder.notifier, session)
  }
}
