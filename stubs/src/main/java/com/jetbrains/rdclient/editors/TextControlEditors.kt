// Stand-in for the host client framework's function: the editor bound to a backend text control.
@file:JvmName("TextControlEditorsKt")
package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdclient.document.findEditorByTextControlId

fun TextControlId.toEditor(): Editor = findEditorByTextControlId(this) ?: throw IllegalStateException("no editor is bound to text control $this")
