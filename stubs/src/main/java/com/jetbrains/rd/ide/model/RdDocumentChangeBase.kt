// Stand-in for the host protocol model: a change of a document.
package com.jetbrains.rd.ide.model

abstract class RdDocumentChangeBase
