// Stand-in for the host client framework's conversions between protocol and platform ranges.
@file:JvmName("RangeUtilKt")
package com.jetbrains.rdclient.util.idea

import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.model.RdTextRange

fun RdTextRange.toIdeaRange(): TextRange = TextRange(startOffset, endOffset)
