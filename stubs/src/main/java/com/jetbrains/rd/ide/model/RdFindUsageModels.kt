// Stand-in for the host protocol models of a find-in-files usage: its presentation as styled text chunks.
package com.jetbrains.rd.ide.model

data class RdTextAttributes(val style: Int, val foreground: Int?)

data class RdTextChunk(val text: String, val attributes: RdTextAttributes)

data class RdFindUsage(val path: String, val line: Int, val presentation: List<RdTextChunk>)
