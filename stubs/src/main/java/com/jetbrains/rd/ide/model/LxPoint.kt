// Stand-in for the host protocol model: a point in the protocol.
package com.jetbrains.rd.ide.model

data class LxPoint(val x: Int, val y: Int)
