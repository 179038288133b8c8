// Stand-in for the host client framework's extension: the text control model bound to an editor, if any.
@file:JvmName("TextControlModelsKt")
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlModel
import java.util.Collections
import java.util.WeakHashMap

private val models: MutableMap<Editor, TextControlModel> = Collections.synchronizedMap(WeakHashMap())

/** Binds [model] to [editor] (done by the framework when the text control opens). */
fun bindTextControlModel(editor: Editor, model: TextControlModel?) {
  if (model == null) models.remove(editor) else models[editor] = model
}

val Editor.textControlModel: TextControlModel? get() = models[this]
