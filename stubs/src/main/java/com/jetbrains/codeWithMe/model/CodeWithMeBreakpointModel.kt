// Stand-in for the host protocol model: one breakpoint of the host's debugger, of a breakpoint type.
package com.jetbrains.codeWithMe.model

data class CodeWithMeBreakpointModel(val id: Int, val typeId: String)
