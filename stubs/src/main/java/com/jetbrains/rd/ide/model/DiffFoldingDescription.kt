// Stand-in for the host protocol model's class: the host's description of a folded range of a diff.
package com.jetbrains.rd.ide.model

data class DiffFoldingDescription(val description: String, val anchorLine: Int)
