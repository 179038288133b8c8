// Stand-in for the host protocol model: a change of a document.
package com.jetbrains.rd.ide.model

abstract class RdDocumentChangeBase {
  /** The document this change applies to. */
  abstract val documentId: RdDocumentId
}
