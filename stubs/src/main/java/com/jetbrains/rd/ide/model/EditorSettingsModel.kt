// Stand-in for the host protocol model: the host's editor settings that the client applies; no value until the host sends one.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.OptProperty

class EditorSettingsModel {
  val breadcrumbsShown: OptProperty<Boolean> = OptProperty()
  val breadcrumbsAbove: OptProperty<Boolean> = OptProperty()
}

val IProtocol.editorSettingsModel: EditorSettingsModel
  get() = getOrCreateExtension(EditorSettingsModel::class) { EditorSettingsModel() }
