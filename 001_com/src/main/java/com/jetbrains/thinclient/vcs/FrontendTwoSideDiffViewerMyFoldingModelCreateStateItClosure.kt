/*
 * Flattens a diff range into four ints: start and end on side one, then on side two.
 */
package com.jetbrains.thinclient.vcs

import com.intellij.diff.util.Range

internal object FrontendTwoSideDiffViewerMyFoldingModelCreateStateItClosure : (Range) -> IntArray {
  override fun invoke(range: Range): IntArray {
    return intArrayOf(range.start1, range.end1, range.start2, range.end2)
  }
}
