package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.execution.ui.ConsoleView
import com.jetbrains.rd.framework.base.RdReactiveBase

/**
 * Applies changes of the duplex console state from the session model to a console view.
 *
 * @param duplexView The [DuplexConsoleView] to switch.
 */
internal class ThinClientDebugProcessTryCreateDuplexConsoleView(
    private val debugProcess: ThinClientDebugProcess,
    private val duplexView: DuplexConsoleView<ConsoleView, ConsoleView>
) : (Boolean) -> Unit {
    /**
     * Enables the primary or secondary console according to [primary],
     * unless the change was made locally.
     *
     * @param primary Whether the primary console should be enabled.
     */
    override fun invoke(primary: Boolean) {
        if ((debugProcess.sessionModel.duplexEnabledPrimary as RdReactiveBase).isLocalChange) return
        duplexView.enableConsole(primary)
    }
}
