/*
 * Pulls the document id out of a document change, usable as a plain function value.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.rd.ide.model.RdDocumentChangeBase
import com.jetbrains.rd.ide.model.RdDocumentId

internal object DocumentIdMapper : (RdDocumentChangeBase) -> RdDocumentId {
  override fun invoke(change: RdDocumentChangeBase): RdDocumentId = change.documentId
}
