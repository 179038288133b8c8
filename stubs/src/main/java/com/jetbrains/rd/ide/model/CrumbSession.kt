// Stand-in for the host protocol model: a breadcrumbs session started at an offset.
package com.jetbrains.rd.ide.model

data class CrumbSession(val offset: Int, val id: Int)
