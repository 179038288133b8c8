// Stand-in for the host platform's extension: gives the breadcrumbs bar of an editor its crumbs at an offset.
package com.intellij.xml.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.intellij.ui.components.breadcrumbs.Crumb

interface FileBreadcrumbsCollector {
  fun computeCrumbs(editor: Editor, offset: Int): List<Crumb>
}
