package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineScope

/** Looks for the default key file off the UI thread and shows it as the hint of the key field. */
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(
  private val state: AuthDialogState,
  private val keyTextField: Cell<TextFieldWithBrowseButton>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val detected = state.connectionParams.autodetectedKeyPath ?: return
    SwingUtilities.invokeLater { keyTextField.component.textField.toolTipText = detected }
  }
}
