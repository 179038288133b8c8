package com.jetbrains.thinclient.startup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import javax.swing.JLabel

/** The header an editor shows while it belongs to a client session. */
internal object HeaderComponents {
  private val sessionKey: Key<ClientAppSession> = Key.create("thinclient.editor.header.session")

  /** Marks [editor] as belonging to [session] and shows the session header on it. */
  fun applySession(editor: Editor, session: ClientAppSession) {
    editor.putUserData(sessionKey, session)
    HeaderManager.setHeader(this, editor, JLabel(CodeWithMeGuestBundle.message("editor.header.session")))
  }

  fun sessionOf(editor: Editor): ClientAppSession? = editor.getUserData(sessionKey)

  internal fun forget(editor: Editor) {
    editor.putUserData(sessionKey, null)
  }
}
