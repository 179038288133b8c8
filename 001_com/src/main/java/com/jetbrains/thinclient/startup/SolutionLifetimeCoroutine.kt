/*
 * Invokes a SolutionSubscriber for one entry of an Int-keyed solution map inside a coroutine scope
 * bound to the given lifetime, with the opener as owner.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.rd.util.lifetimedCoroutineScope
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime

internal class SolutionLifetimeCoroutine(
    private val lifetime: Lifetime,
    private val owner: ProjectOpener,
    private val entry: Map.Entry<Int, Solution>
) {

    suspend fun run() {
        lifetimedCoroutineScope(lifetime) {
            SolutionSubscriber(owner, entry).invoke()
        }
    }

}
