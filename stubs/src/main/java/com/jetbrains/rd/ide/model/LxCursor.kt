// Stand-in for the host protocol model: a mouse cursor, by its AWT cursor type.
package com.jetbrains.rd.ide.model

data class LxCursor(val type: Int)
