// Stand-in for the host platform's class: the file editor around a text editor, with its breadcrumbs placement.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Editor

class TextEditor(val editor: Editor) {
  /** Where the breadcrumbs bar is: above the text (true), below it (false), or not made yet (null). */
  @Volatile var breadcrumbsAbove: Boolean? = null
}
