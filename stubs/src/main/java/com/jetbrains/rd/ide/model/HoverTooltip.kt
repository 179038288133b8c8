// Stand-in for the host protocol model: the tooltip shown when hovering over code.
package com.jetbrains.rd.ide.model

data class HoverTooltip(val html: String)
