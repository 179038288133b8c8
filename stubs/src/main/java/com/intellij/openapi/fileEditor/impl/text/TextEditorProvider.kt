// Stand-in for the host platform's class: gives the file editor of a text editor (one per editor).
package com.intellij.openapi.fileEditor.impl.text

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.TextEditor
import java.util.Collections
import java.util.WeakHashMap

open class TextEditorProvider {
  companion object {
    private val instance = TextEditorProvider()

    @JvmStatic
    fun getInstance(): TextEditorProvider = instance
  }

  private val editors: MutableMap<Editor, TextEditor> = Collections.synchronizedMap(WeakHashMap())

  fun getTextEditor(editor: Editor): TextEditor = editors.getOrPut(editor) { TextEditor(editor) }
}
