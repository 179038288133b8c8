// Stand-in for the host platform's helper: puts the breadcrumbs bar of a file editor above or below the text again.
@file:JvmName("BreadcrumbsInitKt")
package com.intellij.xml.breadcrumbs

import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.vfs.VirtualFile

fun reinitBreadcrumbComponent(editor: TextEditor, manager: FileEditorManager, file: VirtualFile, above: Boolean) {
  editor.breadcrumbsAbove = above
}
