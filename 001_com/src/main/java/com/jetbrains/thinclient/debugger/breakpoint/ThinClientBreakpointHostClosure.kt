/*
 * A suspend function object that, when invoked with a coroutine scope, returns at once for
 * unattended projects and otherwise binds the breakpoint host to its model, syncs breakpoint
 * types, then listens for breakpoint requests, in that order.
 */
package com.jetbrains.thinclient.debugger.breakpoint

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.unattendedHost.isUnattended
import kotlinx.coroutines.CoroutineScope

internal class ThinClientBreakpointHostClosure(
  private val project: Project, private val host: ThinClientBreakpointHost,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Unattended hosts skip breakpoint model binding and type sync
    val unattended = project.isUnattended()
    if (unattended) return

    host.bindWithModel()
    host.syncBreakpointTypes()
    host.listenBreakpointRequests()
  }
}
