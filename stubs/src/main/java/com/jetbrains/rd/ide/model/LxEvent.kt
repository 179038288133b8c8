// Stand-in for the host protocol model: an event of a remote panel, for the inspector.
package com.jetbrains.rd.ide.model

data class LxEvent(val name: String, val details: String)
