/*
 * Maps a component holder to its creation stack text, using an empty string for a null holder.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

object SourceStackTextProvider: (LuxFrontendComponentHolder?) -> String {
    override fun invoke(holder: LuxFrontendComponentHolder?) = holder?.creationStack ?: ""
}
