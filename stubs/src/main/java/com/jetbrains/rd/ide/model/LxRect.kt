// Stand-in for the host protocol model: a rectangle in the protocol.
package com.jetbrains.rd.ide.model

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)
