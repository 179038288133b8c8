package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

// Backward mapping of the stack text; it never resolves to a component.
object SourceStackHolderProvider: (String) -> LuxFrontendComponentHolder? {
    override fun invoke(text: String): LuxFrontendComponentHolder? {
        return null
    }
}
