package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnAction

// Suspend lambda that runs the original group expansion unchanged.
internal class ThinClientActionUpdaterInterceptorExpandActionGroupClosure3x1(
    private val original: suspend () -> List<AnAction>
) : suspend () -> List<AnAction> {
    override suspend fun invoke(): List<AnAction> = original()
}
