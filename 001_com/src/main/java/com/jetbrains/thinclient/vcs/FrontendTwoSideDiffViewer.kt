package com.jetbrains.thinclient.vcs

import com.jetbrains.rd.ide.model.FrontendDiffModel

/**
 * The client's side-by-side diff of a host file: folded-range texts come from the host's [vcsModel];
 * the caret lines of both sides ([caretLines]) are remembered on each caret move, to be restored when the diff reopens.
 */
class FrontendTwoSideDiffViewer(val vcsModel: FrontendDiffModel, private val caretLines: () -> IntArray) {
  /** The caret lines of both sides at the last [saveState], or null before the first. */
  @Volatile
  var savedState: IntArray? = null
    private set

  fun saveState() {
    savedState = caretLines()
  }
}
