// Stand-in for the host protocol model: a text range sent over the protocol.
package com.jetbrains.rd.ide.model

data class RdTextRange(val startOffset: Int, val endOffset: Int)
