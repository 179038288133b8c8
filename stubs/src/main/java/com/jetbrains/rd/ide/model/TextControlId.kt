// Stand-in for the host protocol model: the id of a text control (an editor of a document).
package com.jetbrains.rd.ide.model

data class TextControlId(val documentId: String, val editorId: String)
