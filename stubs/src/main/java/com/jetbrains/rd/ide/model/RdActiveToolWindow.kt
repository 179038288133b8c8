// Stand-in for the host protocol model: the tool window a client has active.
package com.jetbrains.rd.ide.model

data class RdActiveToolWindow(val toolWindowId: String, val contentName: String? = null)
