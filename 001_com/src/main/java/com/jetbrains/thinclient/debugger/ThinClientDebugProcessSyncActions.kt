package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.impl.XDebugSessionImpl

/**
 * Refreshes the debug session views.
 *
 * @param session The debug session.
 */
internal class ThinClientDebugProcessSyncActions(private val session: XDebugSessionImpl) : (Unit) -> Unit {

    /**
     * Drops the cached stack frames of the active execution stack, if it is a [ThinClientExecutionStack],
     * and then rebuilds the session views.
     *
     * @param it The event payload (unused).
     */
    override fun invoke(it: Unit) {
        // Drop cached stack frames so they are reloaded
        val activeExecutionStack = session.suspendContext?.activeExecutionStack
        val executionStack = activeExecutionStack as? ThinClientExecutionStack
        executionStack?.dropStackFrameCache()

        // Rebuild all debug views
        session.rebuildViews()
    }
}
