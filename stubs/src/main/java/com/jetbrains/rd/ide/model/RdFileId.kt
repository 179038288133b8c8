// Stand-in for the host protocol model: the id of a file the host shares.
package com.jetbrains.rd.ide.model

data class RdFileId(val id: Long)
