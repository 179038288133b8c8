package com.jetbrains.thinclient.find

import com.jetbrains.rd.ide.model.RdFindUsage

/** A usage found on the host by find in files, shown in the popup from its [model]'s presentation. */
class ThinClientFindInProjectUsage(val model: RdFindUsage) {
  override fun toString(): String = "${model.path}:${model.line}"
}
