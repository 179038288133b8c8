// Stand-in for the host protocol model: the id of a document shared with the host.
package com.jetbrains.rd.ide.model

data class RdDocumentId(val id: Int)
