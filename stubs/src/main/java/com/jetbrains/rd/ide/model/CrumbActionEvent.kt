// Stand-in for the host protocol model: a Swing action event on a breadcrumb, sent to the host.
package com.jetbrains.rd.ide.model

data class CrumbActionEvent(val id: Int, val actionCommand: String?, val time: Long, val modifiers: Int)
