// Stand-in for the host protocol model: a size in the protocol.
package com.jetbrains.rd.ide.model

data class LxSize(val width: Int, val height: Int)
