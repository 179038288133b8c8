package com.jetbrains.thinclient.debugger

import com.jetbrains.codeWithMe.model.CodeWithMeNamedValueModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** A named value of the host's debugger shown in the guest, for as long as [lifetime] lives; [marker] and [canMark] follow the host's properties. */
class ThinClientNamedValue(val lifetime: Lifetime, val model: CodeWithMeNamedValueModel) {
  /** The marker text the host set on the value, if any. */
  var marker: String? = null

  /** Whether the host lets the value be marked. */
  var canMark: Boolean = false
}
