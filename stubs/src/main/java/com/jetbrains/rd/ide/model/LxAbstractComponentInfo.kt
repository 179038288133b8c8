// Stand-in for the host protocol model: what the host tells about a remote panel, including where it was created.
package com.jetbrains.rd.ide.model

open class LxAbstractComponentInfo(val id: Int, val creationStack: String)
