// Stand-in for the host protocol model: the host's code vision settings.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.util.reactive.ViewableMap

class CodeVisionSettingsModel {
  /** True once the host has loaded its code vision providers. */
  val providersLoaded: RdProperty<Boolean> = RdProperty(false)
  val disabledProviderIds: RdProperty<List<String>> = RdProperty(emptyList())
  /** The position of each code vision group, by group id. */
  val codeVisionGroupToPosition: ViewableMap<String, RdCodeVisionAnchorKind> = ViewableMap()
  val visibleMetricsAboveDeclarationCount: RdProperty<Int> = RdProperty(0)
  val visibleMetricsNextToDeclarationCount: RdProperty<Int> = RdProperty(0)
  val defaultPosition: RdProperty<RdCodeVisionAnchorKind> = RdProperty(RdCodeVisionAnchorKind.Default)
  val codeVisionEnabled: RdProperty<Boolean> = RdProperty(false)
}

val IProtocol.codeVisionSettingsModel: CodeVisionSettingsModel
  get() = getOrCreateExtension(CodeVisionSettingsModel::class) { CodeVisionSettingsModel() }
