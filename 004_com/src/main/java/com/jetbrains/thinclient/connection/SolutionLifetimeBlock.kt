package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** Keeps a solution in its holder until the scope is cancelled (its lifetime ended). */
internal class SolutionLifetimeBlock(
  private val owner: SolutionHolder,
  private val entry: Map.Entry<Int, Solution>,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    owner.solutions[entry.key] = entry.value
    try {
      awaitCancellation()
    }
    finally {
      owner.solutions.remove(entry.key, entry.value)
    }
  }
}
