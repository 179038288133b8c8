package com.jetbrains.thinclient.startup

import com.jetbrains.rd.ide.model.RdDocumentChangeBase
import com.jetbrains.rd.ide.model.RdDocumentId

internal object DocumentIdMapper : (RdDocumentChangeBase) -> RdDocumentId {
  override fun invoke(it: RdDocumentChangeBase): RdDocumentId = it.documentId
}
