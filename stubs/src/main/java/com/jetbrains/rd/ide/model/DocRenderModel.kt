// Stand-in for the host protocol model: how documentation is rendered in the editor, shared with the host.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class DocRenderModel {
  val readerModeEnabled: Property<Boolean> = Property(false)
}

fun FrontendProtocolModel.getDocRenderModel(): DocRenderModel = getOrCreateExtension(DocRenderModel::class) { DocRenderModel() }
