/*
 * Serves as a handler taking an optional cause and ignores that cause: it clears the editor's
 * permanent header, its header component and its HeaderComponents header.
 */
package com.jetbrains.thinclient.startup

import com.intellij.openapi.editor.impl.EditorImpl

internal class EditorHeaderReset(private val editor: EditorImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        editor.setPermanentHeaderComponent(null)
        editor.headerComponent = null
        HeaderManager.setHeader(HeaderComponents, editor, null)
    }
}
