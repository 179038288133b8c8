/*
 * Builds a window title with TitleFormatter from the remote flag, the connected flag and the
 * session's entry names, then sets it on the window; invoking the object does the same update.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.codeWithMe.model.SessionInfo

internal class TitleUpdater(
    private val window: FlagSource,
    private val remote: Boolean,
    private val session: SessionInfo?,
    private val connectedFlag: Boolean
) : () -> Unit {

    override fun invoke() = updateTitle()

    fun updateTitle() {
        val titleConnecting =
            StringTable.entries()
        // Each entry name is passed only when StringTable.entries() is non-null; a null result, a
        // missing session or a missing entry makes that argument null.
        window.setTitle(
            TitleFormatter.format(
                TitleFormatter.instance,
                remote,
                if (titleConnecting != null && session != null) session.primaryEntry()?.displayName() else null,
                session?.secondaryEntry()?.displayName().takeIf { titleConnecting != null },
                connectedFlag
            )
        )
    }
}
