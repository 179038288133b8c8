/*
 * A function object that forwards each Boolean toggle value to its SettingsToggleHost's onToggle.
 */
package com.jetbrains.thinclient.startup

internal class SessionHandle(
    private val host: SettingsToggleHost,
) : (Boolean) -> Unit {
    fun onToggle(enabled: Boolean) = host.onToggle(enabled)
    override fun invoke(enabled: Boolean) = onToggle(enabled)
}
