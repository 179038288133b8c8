// Stand-in for the host platform's project service interface: the documentation targets at an offset of an editor, which quick documentation shows.
package com.intellij.platform.backend.documentation;

import com.intellij.openapi.editor.Editor;

import java.util.List;

public interface EditorDocumentationTargetProvider {
  List<? extends DocumentationTarget> documentationTargets(Editor editor, int offset);
}
