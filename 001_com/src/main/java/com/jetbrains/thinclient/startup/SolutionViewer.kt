package com.jetbrains.thinclient.startup

import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens each solution the host shares, in [scope], for as long as the solution lives. */
internal class SolutionViewer(private val scope: CoroutineScope, private val opener: ProjectOpener) {
  fun process(entry: Map.Entry<Int, Solution>) {
    scope.launch { SolutionLifetimeCoroutine(opener.solutionLifetime(entry.key), opener, entry).run() }
  }
}
