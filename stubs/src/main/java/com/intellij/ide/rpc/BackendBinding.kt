// Stand-in for the host platform's check whether an editor is to be bound to the backend.
package com.intellij.ide.rpc

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key

/** Set on an editor whose document lives on the backend. */
val BIND_TO_BACKEND_KEY: Key<Boolean> = Key.create("editor.bind.to.backend")

fun shouldBindToBackend(editor: Editor): Boolean = editor.getUserData(BIND_TO_BACKEND_KEY) == true
