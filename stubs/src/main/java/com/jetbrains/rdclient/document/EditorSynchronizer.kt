// Stand-in for the host client framework's class: keeps an editor in sync with its backend text control while the control lives.
@file:JvmName("EditorSynchronizerKt")
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.Collections
import java.util.WeakHashMap

class EditorSynchronizer(val textControlId: TextControlId, val textControlLifetime: Lifetime)

private val synchronizers: MutableMap<Editor, EditorSynchronizer> = Collections.synchronizedMap(WeakHashMap())

/** Binds [synchronizer] to [editor] (done by the framework when the editor is bound to a backend text control). */
fun bindEditorSynchronizer(editor: Editor, synchronizer: EditorSynchronizer?) {
  if (synchronizer == null) synchronizers.remove(editor) else synchronizers[editor] = synchronizer
}

val Editor.editorSynchronizer: EditorSynchronizer? get() = synchronizers[this]

val Editor.textControlId: TextControlId? get() = editorSynchronizer?.textControlId

/** The editor bound to text control [id], if any. */
fun findEditorByTextControlId(id: TextControlId): Editor? = synchronized(synchronizers) { synchronizers.entries.firstOrNull { it.value.textControlId == id }?.key }
