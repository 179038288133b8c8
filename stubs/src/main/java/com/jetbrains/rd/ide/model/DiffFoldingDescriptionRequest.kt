// Stand-in for the host protocol model's class: asks the host to describe a folded range of a diff (line numbers of the left side).
package com.jetbrains.rd.ide.model

data class DiffFoldingDescriptionRequest(val startLine: Int, val endLine: Int)
