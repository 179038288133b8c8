// Stand-in for the host protocol model: how the host shows a debugger value (text, type, icon, children, marker).
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.IconModel

data class CodeWithMeValuePropertiesModel(
  val type: String?,
  val value: String,
  val hasChildren: Boolean,
  val icon: IconModel?,
  val valueMarker: String?,
  val canMarkValue: Boolean,
)
