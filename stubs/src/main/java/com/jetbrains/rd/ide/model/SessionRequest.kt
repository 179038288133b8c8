// Stand-in for the host protocol model: a request about an offset of a text control.
package com.jetbrains.rd.ide.model

data class SessionRequest(val textControlId: TextControlId, val offset: Int)
