/*
 * Boolean callback that calls GuestNotifications.showNMinutesLeftNotifications for the binder's
 * project only when given true; false does nothing.
 */
package com.jetbrains.thinclient.startup

import com.jetbrains.thinclient.ui.GuestNotifications

internal class MinutesLeftNotifier(private val binder: ProjectProtocolBinder) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            GuestNotifications.showNMinutesLeftNotifications(binder.project)
        }
    }
}
