// Stand-in for the host protocol model: an icon sent by the host (its size).
package com.jetbrains.rd.ide.model

data class IconModel(val id: String, val width: Int, val height: Int)
