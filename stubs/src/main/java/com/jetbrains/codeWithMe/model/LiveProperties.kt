// Stand-in for the host protocol model: the presentation of a debugger value, kept up to date by the host.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdProperty

class LiveProperties(initial: CodeWithMeValuePropertiesModel) {
  val value: RdProperty<CodeWithMeValuePropertiesModel> = RdProperty(initial)
}
