/*
 * Editor callback that passes each received editor and the stored client session to the header
 * components' applySession.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor

internal class EditorSessionLambda(
  private val headerComponents: HeaderComponents,
  private val session: ClientAppSession,
) : (Editor) -> Unit {
  override fun invoke(editor: Editor) {
    headerComponents.applySession(editor, session)
  }
}
