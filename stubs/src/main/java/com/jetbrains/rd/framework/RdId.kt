// Stand-in for the host rd library's class: the id of a protocol entity.
package com.jetbrains.rd.framework

data class RdId(val hash: Long)
