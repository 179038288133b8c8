// Stand-in for the host protocol model: a file type by name.
package com.jetbrains.rd.ide.model

data class RdFileType(val name: String, val defaultExtension: String, val isBinary: Boolean)
